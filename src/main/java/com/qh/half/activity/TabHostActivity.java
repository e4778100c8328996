/*
 * Hosts the app's five-tab main screen, swapping one fragment at a time into `layout_root` and
 * showing unread badges on the tab bar. Tab state lives in `currentTab` and three parallel id
 * lists indexed by tab position. The middle tab opens the camera instead of a fragment. Badge
 * visibility is derived entirely from boolean flags in shared preferences, which the message
 * receiver and other receivers set before calling `refreshPushBadges`. Startup also fires update,
 * share-text and chat-login requests, and either starts location or jumps straight to the "mine"
 * tab when a push flag asks for it.
 */
package com.qh.half.activity;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.qh.half.HalfApplication;
import com.qh.half.R;
import com.qh.half.fragment.v3.FocusFragment;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.fragment.v3.MessageFragment;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

import unnamed.ChatAckReceiver;
import unnamed.PassthroughMessageReceiver;
import unnamed.TabLocationListener;
import unnamed.TabBroadcastReceiver;
import unnamed.BlackLayerHideTask;
import unnamed.UpdateCheckCallback;
import unnamed.HuanxinLoginCallback;
import unnamed.ShareInfoCallback;

public class TabHostActivity extends HuanXinBaseActivity implements
		View.OnClickListener {

	/**
	 * Alias of this activity, used as the `Context` for preference, toast and request helpers
	 * throughout.
	 */
	public Context context2 = this;
	/**
	 * Overlay hidden either by the delayed task scheduled in `onCreate` or at once when
	 * `checkLocation` jumps to the "mine" tab.
	 */
	public RelativeLayout layout_black;
	ImageView imgUnread01, imgUnread02, imgUnread04, imgUnread05;

	private LocationClient locationClient;
	public BDLocation location;

	/**
	 * Position of the selected tab as a string, "0" to "4". It starts empty, so the first
	 * `onClick_tab_select` never takes the already-selected early return.
	 */
	String currentTab = "";
	/**
	 * The three lists are parallel: index i holds the layout, image and text ids of tab i, and
	 * `onClick_tab_select` walks them together.
	 */
	ArrayList<Integer> tabIds = new ArrayList<Integer>();
	ArrayList<Integer> tabImageIds = new ArrayList<Integer>();
	ArrayList<Integer> tabTextIds = new ArrayList<Integer>();

	HomeFragment homeFragment;
	FocusFragment focusFragment;
	MessageFragment messageFragment;
	UserCenterV3Fragment userCenterFragment;

	/**
	 * Created only by `removeFragment`, so it is valid only after that call.
	 */
	FragmentTransaction transaction;

	BroadcastReceiver unreadActionReceiver;

	private MessageReceiver msgReceiver;

	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
	 * always toast rather than exit.
	 */
	private long lastBackTime = 0;
	private long backInterval = 2000;// ms

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent before `checkLocation` runs again, so a relaunch can redirect
		// to the "mine" tab.
		setIntent(intent);
		checkLocation();
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabhost);

		imgUnread01 = (ImageView) findViewById(R.id.img_unread_01);
		imgUnread02 = (ImageView) findViewById(R.id.img_unread_02);
		imgUnread04 = (ImageView) findViewById(R.id.img_unread_04);
		imgUnread05 = (ImageView) findViewById(R.id.img_unread_05);

		layout_black = (RelativeLayout) findViewById(R.id.layout_black);

		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				context2); // 设置自定义的Notification样式
		builder.notificationDefaults = Notification.DEFAULT_LIGHTS; // 只使用指示灯
		JPushInterface.setDefaultPushNotificationBuilder(builder);

		unreadActionReceiver = new TabBroadcastReceiver(TabHostActivity.this);
		IntentFilter filterActivity = new IntentFilter();
		filterActivity.addAction("unread");
		// Receiver for the custom "unread" action. It is unregistered without a guard in
		// `onDestroy`, which relies on this registration having happened.
		registerReceiver(unreadActionReceiver, filterActivity);

		// Insertion order defines tab positions 0 to 4, matching the `case` indexes and
		// `currentTab` values used elsewhere.
		tabIds.add(R.id.layout_tab_01);
		tabIds.add(R.id.layout_tab_02);
		tabIds.add(R.id.layout_tab_03);
		tabIds.add(R.id.layout_tab_04);
		tabIds.add(R.id.layout_tab_05);

		tabImageIds.add(R.id.img_tab_01);
		tabImageIds.add(R.id.img_tab_02);
		tabImageIds.add(R.id.img_tab_03);
		tabImageIds.add(R.id.img_tab_04);
		tabImageIds.add(R.id.img_tab_05);

		tabTextIds.add(R.id.textview_tab_01);
		tabTextIds.add(R.id.textview_tab_02);
		tabTextIds.add(R.id.textview_tab_03);
		tabTextIds.add(R.id.textview_tab_04);
		tabTextIds.add(R.id.textview_tab_05);

		Utils.checkHalfPath(context2);

		// 检查更新
		checkUpdate();
		// 下载分享的文本
		loadShareText();
		// 获取环信数据
		getHuanXinData();
		// 定位，或切换到我的页面
		checkLocation();

		// Runs `BlackLayerHideTask` once on a background `Timer` thread, 4000 ms after creation.
		new Timer().schedule(new BlackLayerHideTask(this), 4000);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		Utils.clearSp4Photo(context2);
		// With no stored user id, the activity goes to login and finishes. The calls below still
		// run once in this pass.
		if (Utils.get_user_id(context2).equals("no_value")) {
			startActivity(new Intent(TabHostActivity.this,
					com.qh.half.activity.v3.LoginActivity.class));
			finish();
		}
		refreshPushBadges();
		EMChatManager.getInstance().activityResumed();
		refreshMessageFragment();
	}

	// 刷新推送气泡
	public void refreshPushBadges() {
		// Logs every flag that feeds the badge logic below, for tracing.
		Log4Trace.show("push_type_21_and_22:"
				+ SM.spLoadBoolean(context2, "push_type_21_and_22"));
		Log4Trace.show("push_type_31_and_32:"
				+ SM.spLoadBoolean(context2, "push_type_31_and_32"));
		Log4Trace.show("push_type_33:"
				+ SM.spLoadBoolean(context2, "push_type_33"));
		Log4Trace.show("push_type_41:"
				+ SM.spLoadBoolean(context2, "push_type_41"));
		Log4Trace.show("push_type_5:"
				+ SM.spLoadBoolean(context2, "push_type_5"));
		Log4Trace.show("push_type_8:"
				+ SM.spLoadBoolean(context2, "push_type_8"));
		Log4Trace.show("push_type_chat:"
				+ SM.spLoadBoolean(context2, "push_type_chat"));
		Log4Trace.show("push_type_chat_no_name:"
				+ SM.spLoadBoolean(context2, "push_type_chat_no_name"));
		Log4Trace.show("push_type_praise:"
				+ SM.spLoadBoolean(context2, "push_type_praise"));

		// Only the visible fragment is refreshed. For example, with `currentTab` "3" the message
		// fragment's three icons follow `push_type_41`, `push_type_5` and `push_type_praise`.
		if (currentTab.equals("0")) {
			if (homeFragment != null) {
				if (homeFragment.indexGridViewAdapter != null) {
					homeFragment.indexGridViewAdapter.notifyDataSetChanged();
				}
			}
		}
		if (currentTab.equals("3")) {
			if (messageFragment != null) {
				if (messageFragment.img_unread_01 != null
						&& messageFragment.img_unread_02 != null
						&& messageFragment.img_unread_03 != null) {
					messageFragment.img_unread_01
							.setVisibility(SM.spLoadBoolean(context2,
									"push_type_41") ? View.VISIBLE
									: View.GONE);
					messageFragment.img_unread_02.setVisibility(SM
							.spLoadBoolean(context2, "push_type_5") ? View.VISIBLE
							: View.GONE);
					messageFragment.img_unread_03
							.setVisibility(SM.spLoadBoolean(context2,
									"push_type_praise") ? View.VISIBLE
									: View.GONE);
				}
			}
		}

		// All four badges are reset first, so a cleared flag hides its badge. Each badge is then
		// shown if any of its flags is true; for example, `push_type_5` alone lights
		// `imgUnread04`.
		imgUnread01.setVisibility(View.GONE);
		imgUnread02.setVisibility(View.GONE);
		imgUnread04.setVisibility(View.GONE);
		imgUnread05.setVisibility(View.GONE);

		if (SM.spLoadBoolean(context2, "push_type_chat_no_name")
				|| SM.spLoadBoolean(context2, "push_type_31_and_32")
				|| SM.spLoadBoolean(context2, "push_type_33")) {
			imgUnread01.setVisibility(View.VISIBLE);
		}
		if (SM.spLoadBoolean(context2, "push_type_8")) {
			imgUnread02.setVisibility(View.VISIBLE);
		}
		if (SM.spLoadBoolean(context2, "push_type_chat")
				|| SM.spLoadBoolean(context2, "push_type_41")
				|| SM.spLoadBoolean(context2, "push_type_5")
				|| SM.spLoadBoolean(context2, "push_type_praise")) {
			imgUnread04.setVisibility(View.VISIBLE);
		}
		if (SM.spLoadBoolean(context2, "push_type_21_and_22")) {
			imgUnread05.setVisibility(View.VISIBLE);
		}
	}

	// 定位，或切换到我的页面
	void checkLocation() {
		// A true flag routes straight to tab 5 and is then cleared, so the next call takes the
		// location path. Because `onCreate` runs this before `onResume`, the tab-5 badge set by
		// this flag is not shown after the redirect.
		if (SM.spLoadBoolean(context2, "push_type_21_and_22")) {
			layout_black.setVisibility(View.GONE);
			onClick_tab_select(findViewById(R.id.layout_tab_05));
			 SM.spSaveBoolean(context2, "push_type_21_and_22", false);
		} else {

			// Uses the application-wide client, configured for high accuracy, bd09ll coordinates
			// and address details. The listener is attached before `start()` so the first result
			// has a receiver.
			locationClient = ((HalfApplication) getApplication()).locationClient;
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
			option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
			option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
			locationClient.setLocOption(option);

			((HalfApplication) getApplication())
					.setLocationCallBack(new TabLocationListener(TabHostActivity.this));
			locationClient.start();

		}
	}

	// 检查更新
	public void checkUpdate() {
		// Requests the update endpoint under the configured URL root; the response is handled by
		// `UpdateCheckCallback`.
		new JsonTask(context2, Utils.get_url_root(context2) + ApiSite.update, new UpdateCheckCallback(
				TabHostActivity.this), 1, false).asyncJson(null, true);
	}

	// 获取环信数据
	public void getHuanXinData() {
		// Sends the shared pass key and the current user id; `HuanxinLoginCallback` handles the
		// reply.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("uid", Utils.get_user_id(context2));
		new JsonTask(context2, Utils.get_url_root(context2)
				+ ApiSite.half_huanxin, new HuanxinLoginCallback(
				TabHostActivity.this), 1, false).asyncJson(map, true);
	}

	public void onClick_tab_select(View view) {
		// The middle tab never becomes `currentTab`: it starts photo capture and leaves tab
		// styling and fragments unchanged.
		if (view.getId() == R.id.layout_tab_03) {
			Utils.takePhoto(context2, 1, null, null);
		} else {
			for (int i = 0; i < tabIds.size(); i++) {
				ImageView imgView = (ImageView) findViewById(tabImageIds.get(i));
				TextView textView = (TextView) findViewById(tabTextIds.get(i));
				if (view.getId() == tabIds.get(i)) {
					// 如果当前已经选中这个页
					if (currentTab.equals(String.valueOf(i))) {
						return;
					}
					currentTab = String.valueOf(i);
					textView.setTextColor(Color.parseColor("#19B6D5"));
					// Index 2 has no case, so the middle tab's icon is never swapped; only its
					// text colour is reset.
					switch (i) {
					case 0:
						imgView.setImageResource(R.drawable.tab_01_on);
						break;
					case 1:
						imgView.setImageResource(R.drawable.tab_02_on);
						break;
					case 3:
						imgView.setImageResource(R.drawable.tab_04_on);
						break;
					case 4:
						imgView.setImageResource(R.drawable.tab_05_on);
						break;
					}
				} else {
					textView.setTextColor(Color.parseColor("#555A5B"));
					switch (i) {
					case 0:
						imgView.setImageResource(R.drawable.tab_01);
						break;
					case 1:
						imgView.setImageResource(R.drawable.tab_02);
						break;
					case 3:
						imgView.setImageResource(R.drawable.tab_04);
						break;
					case 4:
						imgView.setImageResource(R.drawable.tab_05);
						break;
					}
				}
			}
			// Must run before the `switch`, because it creates the transaction that `replace` and
			// `commit` use. It also queues removal of every previously created fragment, so a
			// fresh instance is built on each switch.
			removeFragment();
			switch (view.getId()) {
			case R.id.layout_tab_01:// 首页
				homeFragment = new HomeFragment();
				transaction.replace(R.id.layout_root, homeFragment);
				break;
			case R.id.layout_tab_02:// 关注
				focusFragment = new FocusFragment();
				transaction.replace(R.id.layout_root, focusFragment);
				break;
			case R.id.layout_tab_04:// 消息
				messageFragment = new MessageFragment();
				transaction.replace(R.id.layout_root, messageFragment);
				break;
			case R.id.layout_tab_05:// 我的
				userCenterFragment = new UserCenterV3Fragment();
				Bundle userFragmentBundle = new Bundle();
				userFragmentBundle.putString("USERID",
						Utils.get_user_id(TabHostActivity.this));
				userCenterFragment.setArguments(userFragmentBundle);
				transaction.replace(R.id.layout_root, userCenterFragment);
				break;
			}
			// Commits even after state is saved, so a switch triggered late in the lifecycle does
			// not throw. Fragment state lost that way is not restored.
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void onBackPressed() {
		long now = new Date().getTime();
		// Exits only if two presses fall within 2000 ms. For example, a press at 10000 ms shows
		// the toast and a press at 11500 ms gives 1500 < 2000 and finishes.
		if (now - lastBackTime < backInterval) {
			this.finish();
		} else {
			lastBackTime = now;
			SM.toast(context2, getResources().getString(R.string.leaft));
		}
	}

	public void removeFragment() {

		// Removals are only queued here; the caller adds the replacement and commits.
		transaction = getSupportFragmentManager().beginTransaction();

		if (homeFragment != null) {
			transaction.remove(homeFragment);
		}
		if (focusFragment != null) {
			transaction.remove(focusFragment);
		}
		if (messageFragment != null) {
			transaction.remove(messageFragment);
		}
		if (userCenterFragment != null) {
			transaction.remove(userCenterFragment);
		}

	}

	/**
	 * Handles incoming chat messages for this activity and decides whether they become unread
	 * badges.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log4Trace.show("\u73af\u4fe1\u6765\u4e86\uff0cTabHostActivity");
			// 发送者与消息id
			String from = intent.getStringExtra("from");
			String msgid = intent.getStringExtra("msgid");
			EMMessage emMessage = EMChatManager.getInstance().getMessage(msgid);

			// If a chat screen is open on the same conversation (the group id for group chats, the
			// sender otherwise), it returns without aborting. The broadcast then continues and no
			// flag is set.
			if (HuanXinChatActivity.activityInstance != null) {
				if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
					if (emMessage.getTo().equals(
							HuanXinChatActivity.activityInstance
									.getToChatUsername())) {
						return;
					}
				} else {
					if (from
							.equals(HuanXinChatActivity.activityInstance
									.getToChatUsername()))
						return;
				}
			}

			// Stops this ordered broadcast from reaching lower-priority receivers once this
			// activity has taken the message.
			abortBroadcast();

			notifyNewMessage(emMessage);

			// An `anonymous` attribute of "1" sets the nameless-chat flag and stores the sender
			// id. Any other value sets the normal chat flag and refreshes the message tab.
			if (emMessage.getStringAttribute("anonymous", "").equals("1")) {
				SM.spSaveBoolean(context, "push_type_chat_no_name", true);
				SM.spSaveString(context, "push_type_chat_no_name_userid",
						emMessage.getStringAttribute("from_userid", ""));

			} else {

				SM.spSaveBoolean(context, "push_type_chat", true);
				// 推送：聊天
				refreshMessageFragment();

			}

			refreshPushBadges();

		}

	}

	public int getUnreadMsgCountTotal() {
		int unreadMsgCountTotal = 0;
		// Total unread count as kept by the chat SDK across all conversations.
		unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
		return unreadMsgCountTotal;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	protected void onPause() {

		// The callback is cleared before stopping, so no further results reach the listener. The
		// next `checkLocation` re-attaches it.
		if (null != locationClient) {
			if (locationClient.isStarted()) {
				((HalfApplication) getApplication()).setLocationCallBack(null);
				locationClient.stop();
			}
		}

		super.onPause();

		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		if (null != locationClient) {
			if (locationClient.isStarted()) {
				((HalfApplication) getApplication()).setLocationCallBack(null);
				locationClient.stop();
			}
		}

		super.onDestroy();

		unregisterReceiver(unreadActionReceiver);

		// These three receivers may never have been registered, and `unregisterReceiver` throws in
		// that case, so each call is guarded separately.
		try {
			unregisterReceiver(msgReceiver);
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(chatReceiver);
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(pushReceiver);
		} catch (Exception e) {
		}

	}

	/**
	 * Built at construction time with this activity, so the helper receivers can reach the
	 * activity through the static accessors below.
	 */
	private BroadcastReceiver chatReceiver = new ChatAckReceiver(
			TabHostActivity.this);

	private BroadcastReceiver pushReceiver = new PassthroughMessageReceiver(
			TabHostActivity.this);

	/**
	 * Static accessors give helper classes outside this file access to private receivers and the
	 * location client.
	 */
	public static BroadcastReceiver getPushReceiver(TabHostActivity tabtabHostActivity) {
		return tabtabHostActivity.pushReceiver;
	}

	public static BroadcastReceiver getChatReceiver(TabHostActivity tabtabHostActivity) {
		return tabtabHostActivity.chatReceiver;
	}

	public static MessageReceiver getMsgReceiver(TabHostActivity tabtabHostActivity) {
		return tabtabHostActivity.msgReceiver;
	}

	public static void setMsgReceiver(TabHostActivity tabtabHostActivity, MessageReceiver msgReceiver) {
		tabtabHostActivity.msgReceiver = msgReceiver;
	}

	void refreshMessageFragment() {
		// Only refreshes when the message tab (position 3) is showing and its fragment exists.
		if (currentTab.equals("3")) {
			if (messageFragment != null) {
				messageFragment.refresh();
			}
		}
	}

	public static LocationClient getLocationClient(TabHostActivity tabtabHostActivity) {
		return tabtabHostActivity.locationClient;
	}

	private void loadShareText() {
		// Fetches the share text from the configured server; `ShareInfoCallback` handles the
		// reply.
		new JsonTask(context2, Utils.get_url_root(context2)
				+ ApiSite.half_sharetext, new ShareInfoCallback(
				TabHostActivity.this), 1).asyncJson(null, true);
	}

}
