/*
 * Chat screen for a single user or a group. onCreate reads the chat type, partner id and title
 * from the Intent and wires up the input bar, the panels and an emoji grid. It then marks the
 * conversation read, updates the saved push flags, sends the unread broadcast, and registers
 * receivers for new messages, acks and delivery acks. Outside helper classes reach the private
 * views and the adapter through static getters that take the activity as an argument.
 * activityInstance exposes the live screen between onCreate and onDestroy. Text is sent through
 * sendText, and GroupListener closes the screen when the group ends.
 */
package com.qh.half.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.MessageAdapter;
import com.qh.half.R;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import unnamed.AddBlacklistTask;
import unnamed.ChatNewMessageReceiver;
import unnamed.ChatSendCallback;
import unnamed.CurrentGroupTipRunnable;
import unnamed.ExpressionImageHandler;
import unnamed.ExpressionItemClickListener;
import unnamed.GroupYouAreTipRunnable;
import unnamed.InputBarClickListener;
import unnamed.InputBarFocusListener;
import unnamed.InputTextWatcher;
import unnamed.InputTouchListener;
import unnamed.MessageAckReceiver;
import unnamed.MessageDeliveredReceiver;

/**
 * 环信聊天：由 Utils.goToChat 打开 (chatType, userId, title_chat, to_username, to_headimgurl
 * [, isAnonymous, anonymous_head])。发出的消息带上 Utils.huanxin_send_add_params 的属性。
 */
public class HuanXinChatActivity extends HuanXinBaseActivity implements View.OnClickListener {

	/**
	 * These are values of the chatType extra; any value other than CHATTYPE_GROUP is handled as a
	 * single chat.
	 */
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;

	/**
	 * This is set at the end of onCreate and cleared in onDestroy, and it is null while no chat
	 * screen is alive.
	 */
	public static HuanXinChatActivity activityInstance;

	Context context;
	private int chatType;
	private String toChatUsername;
	private EMConversation conversation;
	private MessageAdapter adapter;
	private ListView listView;
	private EditText editText;
	private View inputBar, morePanel, emojiContainer, buttonContainer;
	private View keyboardModeButton, moreButton, sendButton;
	private View emoticonsNormalButton, emoticonsCheckedButton;
	private ImageView animationImageView;
	private Drawable[] animationDrawables;
	Handler animationHandler;
	/**
	 * This is created only for group chats and stays null in single chats.
	 */
	GroupListener groupListener;
	private BroadcastReceiver newMessageReceiver, ackMessageReceiver, deliveryAckMessageReceiver;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_chat);
		// A missing extra defaults to a single chat.
		chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
		toChatUsername = getIntent().getStringExtra("userId");
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra(Utils.title_chat));

		listView = (ListView) findViewById(R.id.list);
		editText = (EditText) findViewById(R.id.et_sendmessage);
		inputBar = findViewById(R.id.rl_bottom);
		morePanel = findViewById(R.id.more);
		emojiContainer = findViewById(R.id.ll_face_container);
		buttonContainer = findViewById(R.id.ll_btn_container);
		keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
		moreButton = findViewById(R.id.btn_more);
		sendButton = findViewById(R.id.btn_send);
		emoticonsNormalButton = findViewById(R.id.iv_emoticons_normal);
		emoticonsCheckedButton = findViewById(R.id.iv_emoticons_checked);
		animationImageView = (ImageView) findViewById(R.id.mic_image);
		animationDrawables = new Drawable[] { getResources().getDrawable(R.drawable.dot),
				getResources().getDrawable(R.drawable.dot_on) };
		animationHandler = new ExpressionImageHandler(this);

		editText.setOnClickListener(new InputBarClickListener(this));
		editText.setOnFocusChangeListener(new InputBarFocusListener(this));
		editText.setOnTouchListener(new InputTouchListener(this));
		editText.addTextChangedListener(new InputTextWatcher(this));
		for (int id : new int[] { R.id.img_top_left, R.id.img_top_right, R.id.btn_send, R.id.btn_more,
				R.id.iv_emoticons_normal, R.id.iv_emoticons_checked, R.id.btn_blacklist }) {
			// All seven buttons share this activity's onClick, which switches on the view id.
			findViewById(id).setOnClickListener(this);
		}
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(context, 1,
				Arrays.asList("ee_1", "ee_2", "ee_3", "ee_4", "ee_5", "delete_expression"));
		GridView expressionGrid = (GridView) findViewById(R.id.gridview_expression);
		expressionGrid.setAdapter(expressionAdapter);
		expressionGrid.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));

		// 会话已读
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		// The unread count is cleared before the adapter is built and before the unread broadcast
		// below.
		conversation.resetUnreadMsgCount();
		adapter = new MessageAdapter(context, toChatUsername, listView);
		listView.setAdapter(adapter);
		adapter.refreshSelectLast();
		// An anonymous chat always clears the anonymous-chat push flag. Otherwise the normal chat
		// flag is cleared only when no unread messages remain in any conversation.
		if (getIntent().getBooleanExtra(Utils.isAnonymous, false)) {
			SM.spSaveBoolean(context, Utils.push_type_chat_no_name, false);
		} else if (EMChatManager.getInstance().getUnreadMsgsCount() == 0) {
			SM.spSaveBoolean(context, Utils.push_type_chat, false);
		}
		Utils.sendBroadcast_unread(context);
		if (chatType == CHATTYPE_GROUP) {
			groupListener = new GroupListener(this);
		}

		// 先于 TabHost (优先级 3) 收到本会话的消息、回执和送达
		newMessageReceiver = new ChatNewMessageReceiver(this);
		// Each filter gets priority 5 from filter(), and all three receivers are unregistered in
		// onDestroy.
		registerReceiver(newMessageReceiver, filter(EMChatManager.getInstance().getNewMessageBroadcastAction()));
		ackMessageReceiver = new MessageAckReceiver(this);
		registerReceiver(ackMessageReceiver, filter(EMChatManager.getInstance().getAckMessageBroadcastAction()));
		deliveryAckMessageReceiver = new MessageDeliveredReceiver(this);
		registerReceiver(deliveryAckMessageReceiver,
				filter(EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction()));
		// The instance is published only after every receiver is registered.
		activityInstance = this;
	}

	private IntentFilter filter(String action) {
		IntentFilter intentFilter = new IntentFilter(action);
		// An ordered broadcast reaches higher-priority receivers before lower-priority ones.
		intentFilter.setPriority(5);
		return intentFilter;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The instance is cleared first. The receivers are then unregistered to match their
		// registration in onCreate, since a receiver still registered would outlive the activity.
		activityInstance = null;
		unregisterReceiver(newMessageReceiver);
		unregisterReceiver(ackMessageReceiver);
		unregisterReceiver(deliveryAckMessageReceiver);
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.img_top_right:
			// 聊天设置
			Intent intent = new Intent(context, HuanXinChatSettingActivity.class);
			intent.putExtra("userId", toChatUsername);
			startActivity(intent);
			break;
		case R.id.btn_send:
			sendText(editText.getText().toString());
			break;
		case R.id.btn_more:
			// 更多：黑名单等按钮
			boolean open = morePanel.getVisibility() != View.VISIBLE || buttonContainer.getVisibility() != View.VISIBLE;
			morePanel.setVisibility(open ? View.VISIBLE : View.GONE);
			buttonContainer.setVisibility(View.VISIBLE);
			emojiContainer.setVisibility(View.GONE);
			SM.goneKeyboard(editText);
			break;
		case R.id.iv_emoticons_normal:
			// 表情
			morePanel.setVisibility(View.VISIBLE);
			// Emoji mode shows the panel with the grid instead of the buttons, swaps the normal
			// icon for the checked one, and hides the keyboard.
			emoticonsNormalButton.setVisibility(View.INVISIBLE);
			emoticonsCheckedButton.setVisibility(View.VISIBLE);
			buttonContainer.setVisibility(View.GONE);
			emojiContainer.setVisibility(View.VISIBLE);
			SM.goneKeyboard(editText);
			break;
		case R.id.iv_emoticons_checked:
			// This undoes emoji mode and closes the whole panel.
			emoticonsNormalButton.setVisibility(View.VISIBLE);
			emoticonsCheckedButton.setVisibility(View.INVISIBLE);
			emojiContainer.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);
			break;
		case R.id.btn_blacklist:
			// 加入黑名单
			ProgressDialog progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(getString(R.string.Is_moved_into_blacklist));
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			// The blacklist call runs off the UI thread, and the progress dialog is passed to the
			// task along with the user id.
			new Thread(new AddBlacklistTask(this, toChatUsername, progressDialog)).start();
			break;
		}
	}

	/** 发送文本消息 */
	void sendText(String content) {
		// Only an empty string is skipped; text that is only whitespace is still sent.
		if (content.length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// Messages default to single chat, and only group chats change the type.
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.addBody(new TextMessageBody(content));
		// setReceipt names the recipient: the user id, or the group id in a group chat.
		message.setReceipt(toChatUsername);
		// The extra attributes are added before sendMessage so they go out with the message.
		Utils.huanxin_send_add_params(this, message);
		EMChatManager.getInstance().sendMessage(message, new ChatSendCallback(this));
		// The input is cleared as soon as the message is handed off, and the send result goes to
		// ChatSendCallback.
		editText.setText("");
		// RESULT_OK is set only after a message has actually been handed to sendMessage.
		setResult(RESULT_OK);
	}

	/** 本会话的新消息 (ChatNewMessageReceiver) */
	public static void onNewMessage(HuanXinChatActivity activity) {
		// This keeps the conversation read while the screen is open, then refreshes the list and
		// jumps to the last message.
		activity.conversation.resetUnreadMsgCount();
		activity.adapter.refreshSelectLast();
	}

	public static void onInputTouched(HuanXinChatActivity activity) {
		// This scrolls to the newest message when the input is touched.
		activity.listView.setSelection(activity.adapter.getCount() - 1);
	}

	public static MessageAdapter getMessageAdapter(HuanXinChatActivity activity) {
		return activity.adapter;
	}

	public static ImageView getAnimationImageView(HuanXinChatActivity activity) {
		return activity.animationImageView;
	}

	public static Drawable[] getAnimationDrawables(HuanXinChatActivity activity) {
		return activity.animationDrawables;
	}

	public static EditText getEditText(HuanXinChatActivity activity) {
		return activity.editText;
	}

	public static View getKeyboardModeButton(HuanXinChatActivity activity) {
		return activity.keyboardModeButton;
	}

	public static View getInputBar(HuanXinChatActivity activity) {
		return activity.inputBar;
	}

	public static View getMorePanel(HuanXinChatActivity activity) {
		return activity.morePanel;
	}

	public static View getEmoticonsNormalButton(HuanXinChatActivity activity) {
		return activity.emoticonsNormalButton;
	}

	public static View getEmoticonsCheckedButton(HuanXinChatActivity activity) {
		return activity.emoticonsCheckedButton;
	}

	public static View getEmojiContainer(HuanXinChatActivity activity) {
		return activity.emojiContainer;
	}

	public static View getButtonContainer(HuanXinChatActivity activity) {
		return activity.buttonContainer;
	}

	public static View getMoreButton(HuanXinChatActivity activity) {
		return activity.moreButton;
	}

	public static View getSendButton(HuanXinChatActivity activity) {
		return activity.sendButton;
	}

	/** 群聊时：被移出群或群被解散，提示后关闭 */
	public static class GroupListener {
		private final HuanXinChatActivity activity;

		public GroupListener(HuanXinChatActivity activity) {
			this.activity = activity;
		}

		public static HuanXinChatActivity getActivity(GroupListener listener) {
			return listener.activity;
		}

		public void onUserRemoved(String groupId) {
			// In group chats toChatUsername holds the group id, so only events for this group
			// close the screen. The tip is queued on the UI thread and finish is called right
			// after.
			if (groupId.equals(activity.toChatUsername)) {
				activity.runOnUiThread(new CurrentGroupTipRunnable(this));
				activity.finish();
			}
		}

		public void onGroupDestroy(String groupId) {
			// This uses the same check as onUserRemoved but queues the tip for a dissolved group.
			if (groupId.equals(activity.toChatUsername)) {
				activity.runOnUiThread(new GroupYouAreTipRunnable(this));
				activity.finish();
			}
		}
	}
}
