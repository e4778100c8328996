/*
 * Exercises a photo's row actions end to end: likes on left and right halves, comments and
 * replies, barrage, collect, report, delete, save and share. Rows are reached through photo(),
 * which opens one left photo's detail screen, or feed(), the newest list, and are picked by left
 * photo id with row(). The "more" dialog and its confirm sheets are driven through
 * ShadowDialog.getLatestDialog(). Effects are checked in the server store and by opening a new
 * screen that loads the current server state.
 */
package com.qh.half;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.activity.ShareActivity;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.StandInSocialService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Like, comment, barrage, collect, report, delete, save and share, through the photo's row. */
public class PhotoActionsTest extends AppTestBase {

	/** The photo screen of one left photo (as a notice opens it), loaded from the server. */
	private PhotoDetailActivity photo(String leftId) {
		// Only the left id is set on MessageRes. Every call builds a new activity, so repeated
		// calls see whatever the previous action wrote to the server.
		MessageRes res = new MessageRes();
		res.setLeft_photo_ID(leftId);
		Intent i = new Intent(context, PhotoDetailActivity.class).putExtra("messageRes", res);
		PhotoDetailActivity a = Robolectric.buildActivity(PhotoDetailActivity.class, i).setup().get();
		settle();
		return a;
	}

	/** The row of a left photo in the screen's list (the first row when leftId is null). */
	private View row(Activity a, String leftId) {
		// The list adapter wraps a HalfListAdapter inside a HeaderViewListAdapter, so data index i
		// is the child at i plus the header count. getChildAt only reaches rows that are laid out
		// from the top. When no item matches, or the list is empty, the method returns null.
		ListView lv = (ListView) a.findViewById(R.id.listViewWithAutoLoad);
		List<LeftPhoto> datas = ((HalfListAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter()).getDatas();
		for (int i = 0; i < datas.size(); i++) {
			if (leftId == null || leftId.equals(datas.get(i).left_photo_id)) return lv.getChildAt(i + lv.getHeaderViewsCount());
		}
		return null;
	}

	private View row(Activity a) {
		return row(a, null);
	}

	/** The "new" feed (最新). */
	private Activity feed() {
		// The same url and type extras a new-photos notice passes when it opens this screen.
		Intent i = new Intent(context, HotAndNewActivity.class).putExtra("url", ApiSite.half_half).putExtra("type", "new");
		Activity a = Robolectric.buildActivity(HotAndNewActivity.class, i).setup().get();
		settle();
		return a;
	}

	private String loveCount(String leftId) {
		// Opens a new photo screen on each call, so the count reflects the server after the last
		// click.
		return ((TextView) row(photo(leftId)).findViewById(R.id.txt_count_love)).getText().toString();
	}

	/** Opens the row's "more" dialog and clicks one of its views. */
	private void more(View row, int id) {
		// layout_bar_04 opens the dialog, and the target is then looked up in the most recent
		// dialog. Nothing else may open a dialog in between.
		row.findViewById(R.id.layout_bar_04).performClick();
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** more -> report/delete entry -> the confirm sheet's first line. */
	private void moreConfirm(View row, int id) {
		// The entry opens a confirm sheet whose txt_01 is clicked. For deletions, one more alert
		// follows, and callers confirm it themselves.
		more(row, id);
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_01).performClick();
		settle();
	}

	private HomeChatDetailActivity chat(String leftId) {
		// RELATIONID is the left photo id whose comments the screen lists.
		Intent i = new Intent(context, HomeChatDetailActivity.class).putExtra("RELATIONID", leftId);
		HomeChatDetailActivity a = Robolectric.buildActivity(HomeChatDetailActivity.class, i).setup().get();
		settle();
		return a;
	}

	private void send(HomeChatDetailActivity a, String text) {
		((EditText) a.findViewById(R.id.tv_chat_message)).setText(text);
		a.findViewById(R.id.chat_add).performClick();
		settle();
	}

	private ListView chatList(Activity a) {
		return (ListView) a.findViewById(R.id.listViewWithAutoLoad_detail);
	}

	/**
	 * Photo 4 starts at one like. Each ly_love click on a newly opened screen toggles the user's
	 * like, so the count goes 1, then 2, then back to 1.
	 */
	@Test
	public void likeThenUnlikeWithoutRightHalves() {
		assertEquals("1", loveCount("4"));
		row(photo("4")).findViewById(R.id.ly_love).performClick();
		settle();
		assertEquals("2", loveCount("4"));
		row(photo("4")).findViewById(R.id.ly_love).performClick();
		settle();
		assertEquals("1", loveCount("4"));
	}

	@Test
	public void theBarLikesAPhotoWithoutRightHalves() {
		// Clicking the parent of loveImage likes through the bottom bar. Afterwards voteleft must
		// hold the like and the count must show "1". A reopened screen must show the liked
		// drawable, so the state comes from the server.
		PhotoDetailActivity p = photo("6");
		((View) p.loveImage.getParent()).performClick();
		settle();
		assertTrue(server.store().has("voteleft", "userID", "1", "leftID", "6"));
		assertEquals(View.VISIBLE, p.loveCount.getVisibility());
		assertEquals("1", p.loveCount.getText().toString());
		p = photo("6");
		assertEquals(R.drawable.selector_bar_01_2, shadowOf(p.loveImage.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void likeThenUnlikeWithRightHalves() {
		// left 3 shows right half 4 first, liked by user 3
		String before = loveCount("3");
		row(photo("3")).findViewById(R.id.ly_love).performClick();
		settle();
		assertTrue(server.store().has("voteright", "userID", "1", "rightID", "4"));
		assertEquals(String.valueOf(Integer.parseInt(before) + 1), loveCount("3"));
		row(photo("3")).findViewById(R.id.ly_love).performClick();
		settle();
		assertFalse(server.store().has("voteright", "userID", "1", "rightID", "4"));
		assertEquals(before, loveCount("3"));
	}

	/**
	 * The comment screen is built from the intent that ly_goto_chat started. After sending, a new
	 * comment screen must list the text, and a reloaded row must show one comment.
	 */
	@Test
	public void commentFromTheRowShowsAfterReload() {
		PhotoDetailActivity p = photo("6");
		row(p).findViewById(R.id.ly_goto_chat).performClick();
		Intent opened = shadowOf(p).getNextStartedActivity();
		HomeChatDetailActivity a = Robolectric.buildActivity(HomeChatDetailActivity.class, opened).setup().get();
		settle();
		send(a, "下雨天最适合拍照");
		assertTrue(screenText(chat("6")).contains("下雨天最适合拍照"));
		assertEquals("1", ((TextView) row(photo("6")).findViewById(R.id.txt_count_comment)).getText().toString());
	}

	/**
	 * The text has spaces around two characters. It is refused with the str_length toast, and
	 * nothing is stored for photo 6.
	 */
	@Test
	public void twoCharacterCommentIsRefused() {
		HomeChatDetailActivity a = chat("6");
		send(a, " 好看 ");
		assertEquals(context.getString(R.string.str_length), ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().where("discuss", "relationid", "6").isEmpty());
	}

	@Test
	public void replyToAComment() {
		HomeChatDetailActivity a = chat("1");
		// oldest first: 好美的晚霞 (2), 在哪拍的？ (3), 朝阳公园 (1), 赞 (4)
		chatList(a).performItemClick(null, 1, 0);
		assertEquals("@苏晴,", ((EditText) a.findViewById(R.id.tv_chat_message)).getHint().toString());
		send(a, "就在朝阳公园哦");
		Map<String, String> d = server.store().where("discuss", "content", "就在朝阳公园哦").get(0);
		assertEquals("3", d.get("replyID"));
		assertTrue(server.store().has("message", "toUser", "3", "type", "9"));
		assertTrue(screenText(chat("1")).contains("@苏晴,"));
	}

	/**
	 * The very tall screen keeps every row laid out so the last one can be reached. After a reply
	 * is sent, the next send is a plain comment: the hint returns to chat_hint, replyID is "0",
	 * and the row hides txt_name22.
	 */
	@Test
	@Config(qualifiers = "w360dp-h4000dp")
	public void aCommentAfterAReplyIsNoReplyAndDeletesItself() {
		HomeChatDetailActivity a = chat("1");
		chatList(a).performItemClick(null, 1, 0);
		send(a, "就在朝阳公园哦");
		send(a, "下次一起去吧");
		assertEquals(context.getString(R.string.chat_hint), ((EditText) a.findViewById(R.id.tv_chat_message)).getHint().toString());
		Map<String, String> d = server.store().where("discuss", "content", "下次一起去吧").get(0);
		assertEquals("0", d.get("replyID"));
		ListView lv = chatList(a);
		int last = a.chatAdapter.getCount() - 1;
		// getChildAt indexes laid-out children, so the adapter position is shifted by the first
		// visible position.
		assertEquals(View.GONE, lv.getChildAt(last - lv.getFirstVisiblePosition()).findViewById(R.id.txt_name22).getVisibility());
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, last, 0);
		assertEquals(context.getString(R.string.delete_chat), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertNull(server.store().find("discuss", d.get("id")));
		// Four seeded comments plus the reply that stays give 5 once the plain comment is deleted.
		assertEquals(5, server.store().where("discuss", "relationid", "1").size());
	}

	/**
	 * Photo 6 gets eleven comments: the earliest at 09:00 and ten at 10:00. A tap and a 2 s press
	 * on the header's text must neither finish the screen, set a reply target, change the hint nor
	 * open a dialog.
	 */
	@Test
	public void afterTheOldestPageTheTopRowIsTheOldestComment() {
		server.store().insert("discuss", "id", "", "relationid", "6", "userID", "3", "content", "最早的一条", "replyID", "0", "time", "2016-05-06 09:00:00");
		for (int i = 0; i < 10; i++) {
			server.store().insert("discuss", "id", "", "relationid", "6", "userID", "2", "content", "第" + i + "条", "replyID", "0", "time", "2016-05-06 10:00:00");
		}
		HomeChatDetailActivity a = chat("6");
		// a tap and a long press on the header's text, away from its head and its button
		ListView lv = chatList(a);
		lv.setSelection(0);
		settle();
		int[] list = new int[2], text = new int[2];
		View info = a.endHeaderView.findViewById(R.id.chat_user_info);
		lv.getLocationInWindow(list);
		info.getLocationInWindow(text);
		// The touch point is the centre of chat_user_info in the list's coordinates. For example,
		// text at (40, 300) sized 200×40 in a list at (0, 100) gives (140, 220).
		float x = text[0] - list[0] + info.getWidth() / 2f, y = text[1] - list[1] + info.getHeight() / 2f;
		// A hold of 0 is a tap and 2000 ms a long press. idleFor moves the main looper clock so
		// long-press timers can fire, then allows another second for click handlers.
		for (long hold : new long[] { 0, 2000 }) {
			lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
			lv.dispatchTouchEvent(MotionEvent.obtain(0, hold, MotionEvent.ACTION_UP, x, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertFalse(a.isFinishing());
		assertEquals("", a.replyName);
		assertEquals(context.getString(R.string.chat_hint), ((EditText) a.findViewById(R.id.tv_chat_message)).getHint().toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		View earlier = a.endHeaderView.findViewById(R.id.txt_move);
		earlier.performClick();
		settle();
		// The first click loads the older page, and the second finds nothing older. After the
		// header goes, position 0 is the oldest comment, and clicking it must set the reply hint.
		earlier.performClick();// nothing older: the header goes
		settle();
		chatList(a).performItemClick(null, 0, 0);
		assertEquals("@苏晴,", ((EditText) a.findViewById(R.id.tv_chat_message)).getHint().toString());
	}

	/**
	 * Positions 2 (own comment) and 0 (user 2's comment) both go through the same dialog's
	 * positive button. On the own comment it deletes discuss 3. On the other comment it files a
	 * report and the comment stays.
	 */
	@Test
	public void deleteOwnCommentAndReportAnothers() {
		HomeChatDetailActivity a = chat("1");
		ListView lv = chatList(a);
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 0); // 朝阳公园, mine
		assertEquals(context.getString(R.string.delete_chat), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertNull(server.store().find("discuss", "3"));
		assertFalse(screenText(a).contains("朝阳公园"));
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0); // 好美的晚霞, user 2's
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals(context.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().has("report", "userID", "1", "target", "discuss", "targetID", "1"));
		assertNotNull(server.store().find("discuss", "1"));
	}

	/**
	 * A long press on ly_goto_chat fills layout_barrage with one TextView per comment, each as
	 * "name:content". The cast assumes every child is a TextView.
	 */
	@Test
	public void barrageShowsTheComments() {
		View row = row(photo("1"));
		row.findViewById(R.id.ly_goto_chat).performLongClick();
		settle();
		ViewGroup barrage = (ViewGroup) row.findViewById(R.id.layout_barrage);
		assertEquals(View.VISIBLE, barrage.getVisibility());
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < barrage.getChildCount(); i++) {
			texts.append(((TextView) barrage.getChildAt(i)).getText());
		}
		assertTrue(texts.toString().contains("林小夏:朝阳公园"));
		assertTrue(texts.toString().contains("陈一凡:好美的晚霞"));
	}

	/**
	 * Photo 6 has no comments, so the long press only shows the empty toast.
	 */
	@Test
	public void barrageWithoutCommentsSaysSo() {
		row(photo("6")).findViewById(R.id.ly_goto_chat).performLongClick();
		settle();
		assertEquals("暂时还没有评论", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Collecting stores the row and shows the success toast. On a new screen, the dialog label
	 * changes to list_collected, and the same entry then removes the row with the cancel toast.
	 */
	@Test
	public void collectThenUncollect() {
		more(row(photo("4")), R.id.layout_collect);
		assertEquals(context.getString(R.string.list_toast_collect_succes), ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().has("collection", "userID", "1", "leftID", "4"));
		row(photo("4")).findViewById(R.id.layout_bar_04).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(context.getString(R.string.list_collected), ((TextView) d.findViewById(R.id.txt_collect)).getText().toString());
		d.findViewById(R.id.layout_collect).performClick();
		settle();
		assertFalse(server.store().has("collection", "userID", "1", "leftID", "4"));
		assertEquals(context.getString(R.string.list_toast_collect_cancel), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void collectingAPhotoDeletedMeanwhileChangesNothing() {
		// The row is taken before left 4 is removed, so the collect runs on an outdated screen. It
		// must store nothing, show no toast, and leave the label at list_collect.
		View row = row(photo("4"));
		server.store().remove("left", "id", "4");// its author deletes it while the screen is open
		more(row, R.id.layout_collect);
		assertFalse(server.store().has("collection", "userID", "1", "leftID", "4"));
		assertNull(ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.layout_bar_04).performClick();
		assertEquals(context.getString(R.string.list_collect),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_collect)).getText().toString());
	}

	@Test
	public void reportAPhoto() {
		// txt_01 is clicked in both the more dialog and its confirm sheet.
		moreConfirm(row(photo("4")), R.id.txt_01);
		assertEquals(context.getString(R.string.list_toast_report), ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().has("report", "userID", "1", "target", "left", "targetID", "4"));
	}

	@Test
	public void deleteOwnLeftHalfIsGoneForEveryone() {
		// Left 204 belongs to the test account and is picked from the newest feed. After the alert
		// is confirmed, account 2 must not see 204 in the feed but must still see 203. Opening
		// 204's detail must yield no row.
		moreConfirm(row(feed(), "204"), R.id.txt_02);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("嘿，再创造一张更有趣的吧！", ShadowToast.getTextOfLatestToast());
		assertNull(server.store().find("left", "204"));
		login("2");
		assertNull(row(feed(), "204"));
		assertNotNull(row(feed(), "203"));
		assertNull(row(photo("204")));
	}

	@Test
	public void deleteOwnRightHalfIsGoneForEveryone() {
		// left 2 shows user 1's right half 3
		moreConfirm(row(photo("2")), R.id.txt_04);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertNull(server.store().find("right", "3"));
		login("2");
		assertEquals(View.VISIBLE, row(photo("2")).findViewById(R.id.layout_add).getVisibility());
	}

	@Test
	public void saveTheComposedImage() {
		// The save folder must start empty, because exactly one file is expected. The file name is
		// IMG_, eight digits, an underscore, six digits and .jpg, and the file must not be empty.
		more(row(photo("1")), R.id.layout_save);
		File[] saved = new File("/sdcard/yiban/myCollect").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg") && saved[0].length() > 0);
		assertEquals("图片已保存至/sdcard/yiban/myCollect/", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareThroughTheShareScreen() {
		PhotoDetailActivity p = photo("1");
		// Share starts ShareActivity with the row's left and right ids. Clicking weixin must
		// record a share for WEIXIN whose target url carries rightid 1 and whose image has a
		// bitmap.
		more(row(p), R.id.layout_share);
		Intent opened = shadowOf(p).getNextStartedActivity();
		assertEquals("1", opened.getStringExtra("leftid"));
		assertEquals("1", opened.getStringExtra("rightid"));
		ShareActivity s = Robolectric.buildActivity(ShareActivity.class, opened).setup().get();
		s.findViewById(R.id.weixin).performClick();
		StandInSocialService.Share sent = StandInSocialService.lastShared;
		assertEquals(SHARE_MEDIA.WEIXIN, sent.platform);
		assertEquals("http://www.app.example/halfshare.php?rightid=1", sent.media.targetUrl);
		assertNotNull(sent.media.shareImage.bitmap);
	}
}
