/*
 * Drives the message, notice, likes, chat and push screens under Robolectric and checks what they
 * show, which activities they start, and what they write to the server store or the chat manager.
 * Most chat tests build the hub with tabHost() and inject incoming messages with receive(). They
 * open the message tab with messageTab() and read list rows as flat text through rows() and
 * text(). Started activities are found by next(), which drains the application's queue of started
 * intents, so each expected launch must be checked in the order the launches happened.
 */
package com.qh.half;

import android.app.Activity;
import android.content.Intent;
import android.plus.ListViewWithAutoLoad;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.HuanXinChatSettingActivity;
import com.qh.half.activity.MessageOtherActivity;
import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.activity.v3.CommentMessageActivity;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.activity.v3.SystemMessageActivity;
import com.qh.half.activity.v3.WebViewExplainActivity;
import com.qh.half.activity.v3.WeekLoversActivity;
import com.qh.half.fragment.v3.MessageFragment;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, chat and push: the message tab, system / comment notices, the likes list, the private chat
 * with its settings and blacklist, and a push's badge and photo. Each chat test talks to its own partner account,
 * because the chat store of the stand-in lives for the whole run.
 */
public class MessageTest extends AppTestBase {

	/**
	 * A message that arrives before the message tab has been opened must still light the
	 * fragment's likes badge and the hub's own tab badge. Its conversation row shows the unread
	 * count in brackets before the last text. Clicking the likes entry must start the likes list
	 * with its title extra.
	 */
	@Test
	public void messageTabShowsLikeBadgeAndConversations() {
		TabHostActivity tab = tabHost();
		receive("hx2", "2", "陈一凡", "在吗");
		MessageFragment fragment = messageTab(tab);
		assertEquals(View.VISIBLE, fragment.img_unread_03.getVisibility());
		assertEquals(View.VISIBLE, tab.findViewById(R.id.img_unread_04).getVisibility());
		// rows() joins the text of every row, so contains() matches anywhere in the list. The
		// joined string is also the assertion message, which shows what was actually listed when
		// the check fails.
		String rows = rows((ListView) fragment.getView().findViewById(R.id.listViewWithAutoLoad));
		assertTrue(rows, rows.contains("陈一凡") && rows.contains("(1) 在吗"));
		fragment.getView().findViewById(R.id.layout_msg_03).performClick();
		Intent likes = next(MessageOtherActivity.class);
		assertEquals("赞", likes.getStringExtra("title"));
	}

	/**
	 * Three notices are seeded on the server for this screen. The test checks row 1 first and then
	 * row 0, calling next() after each click.
	 */
	@Test
	public void systemNoticesOpenTheirTargets() {
		SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
		settle();
		assertEquals(3, a.adapter.getCount());
		// next() throws away every intent started before the one it matches, so each click is
		// checked right after it, before another launch can queue up.
		row(a.adapter, 1).performClick();// 最美情侣 (api lovers)
		next(WeekLoversActivity.class);
		row(a.adapter, 0).performClick();// 悬赏主题 (theme_id 1)
		assertEquals("1", next(WebViewExplainActivity.class).getStringExtra("theme_id"));
	}

	/**
	 * The very tall screen qualifier gives the list room to lay out every row. The three seeded
	 * notices plus the ten inserted ones give the expected 13, and the count is only checked after
	 * the idle-scroll load.
	 */
	@Test
	@Config(qualifiers = "w360dp-h4000dp")
	public void theNoticesEndBringsTheirNextPage() {
		for (int i = 4; i <= 13; i++) {
			server.store().insert("sysmsg", "id", "", "content", "活动通知" + i, "time", "2016-05-04 10:00:00", "api", "", "theme_id", "0", "class_id", "0");
		}
		SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
		settle();
		ListViewWithAutoLoad list = a.findViewById(R.id.listViewWithAutoLoad);
		// Calling the list's scroll listener directly with SCROLL_STATE_IDLE simulates the user
		// coming to rest, which is what asks for the next page.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		assertEquals(13, a.adapter.getCount());
	}

	@Test
	public void aNewPhotosNoticeOpensTheNewestList() {
		// The inserted notice has api "new". It is expected at position 0, and clicking it must
		// open the hot-and-new screen with type "new" and the half_half url.
		server.store().insert("sysmsg", "id", "", "content", "最新的照片都在这里", "time", "2016-05-04 10:00:00", "api", "new", "theme_id", "0", "class_id", "0");
		SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
		settle();
		row(a.adapter, 0).performClick();
		Intent i = next(HotAndNewActivity.class);
		assertEquals("new", i.getStringExtra("type"));
		assertEquals(ApiSite.half_half, i.getStringExtra("url"));
	}

	/**
	 * Three comment notices are seeded, and only the first is unread. Row 1 must show the
	 * ly_have_message marker, and clicking row 0's content opens the photo with that notice's
	 * MessageRes.
	 */
	@Test
	public void commentNoticesListUnreadThenReadAndOpenThePhoto() {
		CommentMessageActivity a = Robolectric.buildActivity(CommentMessageActivity.class).setup().get();
		settle();
		assertEquals(3, a.adapter.getCount());
		assertEquals(1, a.adapter.getUn_read_size());
		// row() inflates a new view with no recycled view, so the click goes to the listener bound
		// in getView rather than to a row of the screen's own list.
		View first = row(a.adapter, 0);
		assertTrue(text(first).contains("王大壮") && text(first).contains("评论了你的照片：赞"));
		assertEquals(View.VISIBLE, row(a.adapter, 1).findViewById(R.id.ly_have_message).getVisibility());
		first.findViewById(R.id.layout_context).performClick();
		MessageRes res = (MessageRes) next(PhotoDetailActivity.class).getSerializableExtra("messageRes");
		assertEquals("1", res.getLeft_photo_ID());
		// read now: the next visit lists no unread notice
		CommentMessageActivity again = Robolectric.buildActivity(CommentMessageActivity.class).setup().get();
		settle();
		assertEquals(0, again.adapter.getUn_read_size());
	}

	/**
	 * The comment is written while logged in as "2", and the notices are read after logging back
	 * in as "1". The new comment must be the first row, with the commenter's name and text.
	 */
	@Test
	public void anotherAccountsCommentShowsInMyCommentNotices() {
		login("2");
		Intent i = new Intent(context, HomeChatDetailActivity.class).putExtra("RELATIONID", "1");
		HomeChatDetailActivity detail = Robolectric.buildActivity(HomeChatDetailActivity.class, i).setup().get();
		settle();
		((EditText) detail.findViewById(R.id.tv_chat_message)).setText("拍得真好");
		detail.findViewById(R.id.chat_add).performClick();
		settle();
		login("1");
		CommentMessageActivity a = Robolectric.buildActivity(CommentMessageActivity.class).setup().get();
		settle();
		assertTrue(text(row(a.adapter, 0)).contains("陈一凡"));
		assertTrue(text(row(a.adapter, 0)).contains("拍得真好"));
	}

	/**
	 * The logged-in account comments on its own photo 1. The comment is stored in discuss, but the
	 * notice count stays at the three seeded rows.
	 */
	@Test
	public void myOwnCommentMakesNoNotice() {
		Intent i = new Intent(context, HomeChatDetailActivity.class).putExtra("RELATIONID", "1");
		HomeChatDetailActivity detail = Robolectric.buildActivity(HomeChatDetailActivity.class, i).setup().get();
		settle();
		((EditText) detail.findViewById(R.id.tv_chat_message)).setText("谢谢大家");
		detail.findViewById(R.id.chat_add).performClick();
		settle();
		assertTrue(server.store().has("discuss", "userID", "1", "content", "谢谢大家"));
		CommentMessageActivity a = Robolectric.buildActivity(CommentMessageActivity.class).setup().get();
		settle();
		assertEquals(3, a.adapter.getCount());
	}

	/**
	 * The title extra comes from msg_03, and the seeded likes list has five entries, two of them
	 * unread. Row 0 is a follow and row 1 a photo like. Clicking the follow row's img_detail
	 * stores a follow from 1 to 4 and sets the first item's from_user_relations to "1".
	 */
	@Test
	public void likesListShowsUnreadFirstAndFollowsBack() {
		Intent i = new Intent(context, MessageOtherActivity.class).putExtra("title", context.getString(R.string.msg_03));
		MessageOtherActivity a = Robolectric.buildActivity(MessageOtherActivity.class, i).setup().get();
		settle();
		assertTrue(screenText(a).contains("赞"));
		assertEquals(5, a.adapter.getCount());
		assertEquals(2, a.adapter.getUn_read_size());
		View follow = row(a.adapter, 0);
		assertTrue(text(follow).contains("王大壮") && text(follow).contains("关注了你。"));
		assertTrue(text(row(a.adapter, 1)).contains("赞了你的照片。"));
		follow.findViewById(R.id.img_detail).performClick();// 回关
		settle();
		assertTrue(server.store().has("follow", "from", "1", "to", "4"));
		assertEquals("1", a.adapter.getDatas().get(0).from_user_relations);
	}

	/**
	 * All steps use partner hx3. The sent message must carry the sender's user id and the
	 * partner's display name and be marked delivered. A reply that arrives while the chat is open
	 * is listed and leaves no unread count. A reply that arrives after the chat is destroyed
	 * raises the tab badge and shows "(1)" in the conversation row.
	 */
	@Test
	public void sendAChatMessageAndReceiveTheReplyWithUnreadCountsOnTheMessageTab() {
		TabHostActivity tab = tabHost();
		ActivityController<HuanXinChatActivity> chat = chat(tab, "hx3", "苏晴");
		((EditText) chat.get().findViewById(R.id.et_sendmessage)).setText("你好");
		chat.get().findViewById(R.id.btn_send).performClick();
		settle();
		EMMessage sent = EMChatManager.getInstance().getConversation("hx3").getLastMessage();
		assertEquals("1", sent.getStringAttribute("from_userid", ""));
		assertEquals("苏晴", sent.getStringAttribute("to_username", ""));
		assertTrue(sent.isDelivered);

		receive("hx3", "3", "苏晴", "好久不见");
		assertTrue(rows((ListView) chat.get().findViewById(R.id.list)).contains("好久不见"));
		// The open chat clears the unread count. That is why the controller is destroyed before
		// the next receive(), which must then count as unread.
		assertEquals(0, EMChatManager.getInstance().getConversation("hx3").getUnreadMsgCount());
		chat.pause().stop().destroy();

		receive("hx3", "3", "苏晴", "还在吗");
		assertEquals(View.VISIBLE, tab.findViewById(R.id.img_unread_04).getVisibility());
		MessageFragment fragment = messageTab(tab);
		assertTrue(rows((ListView) fragment.getView().findViewById(R.id.listViewWithAutoLoad)).contains("(1) 还在吗"));

		// the other account's device has our message in its conversation with us
		EMChatManager.getInstance().login("hx3", "", NONE);
		List<String> seen = new ArrayList<>();
		for (EMMessage m : EMChatManager.getInstance().getConversation("hx1").getAllMessages()) {
			seen.add(m.getFrom() + ":" + ((TextMessageBody) m.getBody()).getMessage());
		}
		// The login is switched back to hx1 before the assertion, so a failure still leaves the
		// manager on the test account for the tests that follow.
		EMChatManager.getInstance().login("hx1", "", NONE);
		assertTrue(seen.toString(), seen.contains("hx1:你好"));
	}

	/**
	 * With the anonymous flag true, the intent gets both the anonymous name and the real name. The
	 * sent message must carry anonymous "1" and the anonymous name, and its text must not appear
	 * in the message tab.
	 */
	@Test
	public void anonymousChatIsLeftOffTheMessageTab() {
		TabHostActivity tab = tabHost();
		Intent i = Utils.goToChatIntent(tab, "hx5", true, "神秘人", "周小雨", "", "");
		ActivityController<HuanXinChatActivity> chat = Robolectric.buildActivity(HuanXinChatActivity.class, i).setup();
		((EditText) chat.get().findViewById(R.id.et_sendmessage)).setText("嗨");
		chat.get().findViewById(R.id.btn_send).performClick();
		settle();
		EMMessage sent = EMChatManager.getInstance().getConversation("hx5").getLastMessage();
		assertEquals("1", sent.getStringAttribute("anonymous", ""));
		assertEquals("神秘人", sent.getStringAttribute("anonymous_name", ""));
		chat.pause().stop().destroy();
		assertFalse(rows((ListView) messageTab(tab).getView().findViewById(R.id.listViewWithAutoLoad)).contains("嗨"));
	}

	/**
	 * After the blacklist button, the success toast is awaited. Once blocked, receive() must
	 * report that the message did not arrive, and the chat list must not show it.
	 */
	@Test
	public void blockAUserFromTheChat() {
		TabHostActivity tab = tabHost();
		ActivityController<HuanXinChatActivity> chat = chat(tab, "hx4", "王大壮");
		chat.get().findViewById(R.id.btn_more).performClick();
		chat.get().findViewById(R.id.btn_blacklist).performClick();
		String done = context.getString(R.string.Move_into_blacklist_success);
		// The loop runs settle() up to 50 times, stopping early once the toast text matches. The
		// following assert then fails if the toast never came, instead of spinning forever.
		for (int i = 0; i < 50 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
			settle();
		}
		assertEquals(done, ShadowToast.getTextOfLatestToast());
		assertFalse(receive("hx4", "4", "王大壮", "别拉黑我"));
		assertFalse(rows((ListView) chat.get().findViewById(R.id.list)).contains("别拉黑我"));
		chat.pause().stop().destroy();
	}

	/**
	 * The chat is destroyed before the settings screen is built from the intent its top-right
	 * button started. Both checkboxes are toggled, and both choices must reach the server. The
	 * notify switch must also add hx2 to the chat options' users with notifications disabled.
	 */
	@Test
	public void switchTheChatSettings() {
		TabHostActivity tab = tabHost();
		ActivityController<HuanXinChatActivity> chat = chat(tab, "hx2", "陈一凡");
		chat.get().findViewById(R.id.img_top_right).performClick();
		Intent i = next(HuanXinChatSettingActivity.class);
		chat.pause().stop().destroy();
		HuanXinChatSettingActivity a = Robolectric.buildActivity(HuanXinChatSettingActivity.class, i).setup().get();
		settle();
		assertFalse(a.checkBoxPhoto.isChecked());
		a.checkBoxPhoto.performClick();
		a.findViewById(R.id.checkbox_notify).performClick();
		settle();
		assertTrue(server.store().has("chat_friend_photo", "userID", "1", "chatUser", "hx2"));
		assertTrue(server.store().has("chat_notify", "userID", "1", "chatUser", "hx2"));
		assertTrue(EMChatManager.getInstance().getChatOptions().getUsersOfNotificationDisabled().contains("hx2"));
		// A second screen built from the same intent must show both boxes checked. This proves the
		// state is read back rather than kept in the first activity.
		HuanXinChatSettingActivity again = Robolectric.buildActivity(HuanXinChatSettingActivity.class, i).setup().get();
		settle();
		assertTrue(again.checkBoxPhoto.isChecked() && again.checkBoxNotify.isChecked());
	}

	/**
	 * Receiving a type 5 push sets the push_type_5 flag and the tab badge. Opening the same
	 * notification must start the photo detail flagged is_from_jreceiver, with the left photo id
	 * taken from the extras JSON.
	 */
	@Test
	public void aPushSetsItsBadgeAndOpensThePhoto() {
		TabHostActivity tab = tabHost();
		String extras = "{\"type\":\"5\",\"left_photo_ID\":\"1\",\"right_photo_ID\":\"\"}";
		JPushInterface.deliver(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, "苏晴评论了你的照片", extras);
		settle();
		assertTrue(SM.spLoadBoolean(context, "push_type_5"));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.img_unread_04).getVisibility());
		JPushInterface.deliver(context, JPushInterface.ACTION_NOTIFICATION_OPENED, "苏晴评论了你的照片", extras);
		settle();
		Intent photo = next(PhotoDetailActivity.class);
		assertTrue(photo.getBooleanExtra("is_from_jreceiver", false));
		assertEquals("1", ((MessageRes) photo.getSerializableExtra("messageRes")).getLeft_photo_ID());
	}

	/**
	 * No other test uses hx6, so its conversation starts empty. Pressing send with an empty input
	 * must leave it at zero messages.
	 */
	@Test
	public void anEmptyChatMessageIsNotSent() {
		TabHostActivity tab = tabHost();
		ActivityController<HuanXinChatActivity> chat = chat(tab, "hx6", "李雷");
		chat.get().findViewById(R.id.btn_send).performClick();
		settle();
		assertEquals(0, EMChatManager.getInstance().getConversation("hx6").getMsgCount());
		chat.pause().stop().destroy();
	}

	// ---- helpers

	private static final EMCallBack NONE = new EMCallBack() {
		public void onSuccess() {
		}

		public void onError(int code, String message) {
		}

		public void onProgress(int progress, String status) {
		}
	};

	/** The hub, logged in to chat through half_huanxin. */
	private TabHostActivity tabHost() {
		TabHostActivity tab = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		settle();
		return tab;
	}

	/**
	 * Clicks the fourth tab and then reads whatever fragment sits in layout_root. The cast fails
	 * if that container holds any other fragment.
	 */
	private MessageFragment messageTab(TabHostActivity tab) {
		tab.findViewById(R.id.layout_tab_04).performClick();
		settle();
		return (MessageFragment) tab.getSupportFragmentManager().findFragmentById(R.id.layout_root);
	}

	/**
	 * Opens a non-anonymous chat, passing the same display name for both name arguments. The
	 * controller is returned so the test can pause, stop and destroy the chat; it must do so
	 * before later messages count as unread.
	 */
	private ActivityController<HuanXinChatActivity> chat(Activity from, String hx, String name) {
		Intent i = Utils.goToChatIntent(from, hx, false, name, name, "", "");
		return Robolectric.buildActivity(HuanXinChatActivity.class, i).setup();
	}

	/** A message from another account, with the attributes its app adds, arriving as its device sends it. */
	private boolean receive(String hx, String userId, String name, String text) {
		// The message is built as a received text message with the user id and name attributes
		// under the Utils keys. The return value is the chat manager's answer, which is false for
		// a blacklisted sender. settle() runs before returning, so UI updates are in place when
		// the caller asserts.
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		m.setFrom(hx);
		m.addBody(new TextMessageBody(text));
		m.setAttribute(Utils.from_userid, userId);
		m.setAttribute(Utils.from_username, name);
		boolean arrived = EMChatManager.getInstance().receiveMessage(m);
		settle();
		return arrived;
	}

	/**
	 * Pops intents until one names the expected class. Intents with no component and intents for
	 * other classes are discarded. An empty queue ends in an AssertionError that names the missing
	 * screen.
	 */
	private Intent next(Class<? extends Activity> expected) {
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
				return next;
			}
		}
		throw new AssertionError("not started: " + expected.getSimpleName());
	}

	/**
	 * Passes no recycled view and a throwaway ListView parent, so each call inflates a separate
	 * view for that position.
	 */
	private static View row(ListAdapter adapter, int position) {
		return adapter.getView(position, null, new ListView(RuntimeEnvironment.getApplication()));
	}

	/**
	 * Walks every adapter position, not just the laid-out children, and appends " || " after each
	 * row including the last. For example, two rows with texts a and b give "a | || b | || ".
	 */
	private static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			sb.append(text(list.getAdapter().getView(i, null, list))).append(" || ");
		}
		return sb.toString();
	}

	/**
	 * Depth-first over the view tree. A view that is not VISIBLE contributes nothing, children
	 * included. A TextView contributes its text plus " | " without descending. Any other non-group
	 * view yields an empty string.
	 */
	private static String text(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " | ";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			sb.append(text(((ViewGroup) view).getChildAt(i)));
		}
		return sb.toString();
	}
}
