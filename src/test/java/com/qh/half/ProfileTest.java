/*
 * Exercises the profile, follow, friend, search, settings, album, cover, footprint, visitor and
 * feedback screens under Robolectric against the seeded server store, asserting both the text on
 * screen and the rows the server wrote. Profiles open through OthersCerterActivity, and its
 * controller is kept in a field so helpers can pause and resume it or read the intents it queued;
 * each call to profile replaces that controller. Clicks go through click, which settles pending
 * work, and next starts whatever activity the last click queued. pick and tap reproduce longer
 * user paths: handing back a gallery picture, with an optional crop step, and a real finger tap on
 * a control after scrolling to it.
 */
package com.qh.half;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.plus.SM;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.half.activity.FansAndFocusActivity;
import com.qh.half.activity.HalfFriendsActivity;
import com.qh.half.activity.MyFansActivity;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.activity.SearchHalfFriendsActivity;
import com.qh.half.activity.SettingAboutActivity;
import com.qh.half.activity.SettingActivity;
import com.qh.half.activity.SettingFeedBackActivity;
import com.qh.half.activity.SettingSNSActivity;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.activity.v3.LoginActivity;
import com.qh.half.activity.v3.PhoneLogin;
import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.activity.v3.UserCenterCameActivity;
import com.qh.half.activity.v3.UserCenterGridViewActivity;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.FriendsRefreshListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Profiles, follows, fans, friends, search, settings, album, cover, footprints, visitors, feedback. */
public class ProfileTest extends AppTestBase {

	/**
	 * Controller of the most recently opened profile; pick, next and the pause/resume steps use
	 * it, so when a test opens several profiles it always points at the newest.
	 */
	private ActivityController<OthersCerterActivity> profile;

	/** The profile page of a user, as the app opens it (OthersCerterActivity with USERID). */
	private UserCenterV3Fragment profile(String userId) {
		// setup takes the activity to resumed; settle lets the profile's server calls finish
		// before the fragment placed in layout_root is returned.
		profile = Robolectric.buildActivity(OthersCerterActivity.class,
				new Intent(context, OthersCerterActivity.class).putExtra("USERID", userId)).setup();
		settle();
		return (UserCenterV3Fragment) profile.get().getSupportFragmentManager().findFragmentById(R.id.layout_root);
	}

	/** A view of the profile's header. */
	private View head(UserCenterV3Fragment f, int id) {
		// The search starts from the root of the view tree holding bgImage, so any id in that
		// window is found.
		return f.bgImage.getRootView().findViewById(id);
	}

	/** Starts the activity the last click asked for, with its intent. */
	private <T extends Activity> T next(Activity from, Class<T> type) {
		// Consumes the intent the last click queued; the assertion fails if it targets another
		// class, and a null intent throws. The new activity gets the same extras and is settled
		// before it is returned.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(type, i).setup().get();
		settle();
		return a;
	}

	private View click(View v) {
		// The settle after the click lets any server call it triggered finish; the view is
		// returned so a call can be nested.
		v.performClick();
		settle();
		return v;
	}

	private List<String> photoIds(List<LeftPhoto> photos) {
		// Keeps the list order, so tests can compare positions with indexOf.
		List<String> ids = new ArrayList<>();
		for (LeftPhoto p : photos) ids.add(p.getLeft_photo_id());
		return ids;
	}

	private boolean follows(String from, String to) {
		// True while the store holds a follow row from user from to user to.
		return server.store().has("follow", "from", from, "to", to);
	}

	/** A picture as the gallery screen hands it back: its path in pref search_result, then the profile resumes. */
	private void pick(boolean crop) throws Exception {
		// A dialog must already be showing from the previous click; its txt_03 item has to queue
		// AlbumLoadActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_03).performClick();
		assertEquals(AlbumLoadActivity.class.getName(),
				shadowOf(profile.get()).getNextStartedActivity().getComponent().getClassName());
		// A real 40x40 JPEG is written to a temp file and its path saved under search_result, as
		// the gallery screen would hand it back.
		File f = File.createTempFile("pick", ".jpg");
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		SM.spSaveString(context, "search_result", f.getPath());
		// Pausing and resuming the profile lets its resume handling pick up the saved path, and
		// settle lets the resulting upload finish.
		profile.pause().resume();
		settle();
		if (crop) {
			// the system crop screen writes its output, then the profile resumes again
			assertEquals("com.android.camera.action.CROP", shadowOf(profile.get()).getNextStartedActivity().getAction());
			// Copying pic_take_photo.jpg to pic_crop.jpg supplies the crop output file that the
			// second resume picks up.
			SM.copyFile(new File("/sdcard/yiban/images/pic_take_photo.jpg"), new File("/sdcard/yiban/images/pic_crop.jpg"));
			profile.pause().resume();
			settle();
		}
	}

	@Test
	public void myProfileShowsItsThreePhotoTabs() {
		UserCenterV3Fragment f = profile("1");
		assertTrue(screenText(profile.get()).contains("林小夏"));
		// On one's own profile the back button is GONE.
		assertEquals(View.GONE, head(f, R.id.img_back).getVisibility());
		List<String> mine = photoIds(f.halfAdapter.getDatas());
		// Photo 5 must be present and come before photo 1, and photo 2 must be absent from the
		// default tab.
		assertTrue(mine.indexOf("5") >= 0 && mine.indexOf("5") < mine.indexOf("1"));
		assertFalse(mine.contains("2"));
		// Tab 01 opens a grid that holds photo 2 but not photo 1; tab 03 opens a grid holding
		// exactly photo 3.
		click(head(f, R.id.layout_tab_01));
		UserCenterGridViewActivity right = next(profile.get(), UserCenterGridViewActivity.class);
		assertTrue(photoIds(right.adapter.getDatas()).contains("2"));
		assertFalse(photoIds(right.adapter.getDatas()).contains("1"));
		click(head(f, R.id.layout_tab_03));
		UserCenterGridViewActivity collected = next(profile.get(), UserCenterGridViewActivity.class);
		assertEquals(java.util.Collections.singletonList("3"), photoIds(collected.adapter.getDatas()));
	}

	@Test
	public void followAnotherUserThenUnfollow() {
		UserCenterV3Fragment f = profile("4");
		// User 1 does not follow user 4 at first; one click writes the follow row, flips the label
		// and stores a type 6 message to user 4.
		assertEquals("关注", f.attentionText.getText().toString());
		click(f.attentionText);
		assertTrue(follows("1", "4"));
		assertEquals("已关注", f.attentionText.getText().toString());
		assertTrue(server.store().has("message", "toUser", "4", "fromUser", "1", "type", "6"));
		// the follow shows in their fans list and in my follows list
		click(head(f, R.id.layout_fans));
		assertTrue(screenText(next(profile.get(), FansAndFocusActivity.class)).contains("林小夏"));
		// Opening another profile replaces the controller, so the next call to next reads intents
		// from that new activity.
		UserCenterV3Fragment me = profile("1");
		click(head(me, R.id.layout_attention));
		assertTrue(screenText(next(profile.get(), FansAndFocusActivity.class)).contains("王大壮"));
		// A fresh profile of user 4 is opened so the unfollow starts from the label the server
		// reports.
		f = profile("4");
		click(f.attentionText);
		assertFalse(follows("1", "4"));
		assertEquals("关注", f.attentionText.getText().toString());
	}

	@Test
	public void myFansWithFollowBackAndAnotherUsersFansAndFollows() {
		UserCenterV3Fragment me = profile("1");
		click(head(me, R.id.layout_fans));
		MyFansActivity fans = next(profile.get(), MyFansActivity.class);
		// User 4 is the first of my fans.
		assertEquals("4", fans.adapter.getDatas().get(0).search_userID);
		// getView is called directly to get a bound row without scrolling the list; its add button
		// follows back, and img_friend turns VISIBLE on that same row.
		View row = fans.adapter.getView(0, null, (ViewGroup) fans.findViewById(R.id.listViewWithAutoLoad_ff));
		click(row.findViewById(R.id.img_addfriend));
		assertTrue(follows("1", "4"));
		assertEquals(View.VISIBLE, row.findViewById(R.id.img_friend).getVisibility());
		// For user 3, the first fan is user 1 and the first followed user is user 4, and the
		// follows list shows its own title.
		UserCenterV3Fragment other = profile("3");
		click(head(other, R.id.layout_fans));
		assertEquals("1", next(profile.get(), FansAndFocusActivity.class).adapter.getDatas().get(0).search_userID);
		click(head(other, R.id.layout_attention));
		FansAndFocusActivity follows = next(profile.get(), FansAndFocusActivity.class);
		assertEquals("4", follows.adapter.getDatas().get(0).search_userID);
		assertEquals("关注", ((TextView) follows.findViewById(R.id.txt_title)).getText().toString());
	}

	@Test
	public void recommendedFriendsAndFollowOne() {
		HalfFriendsActivity a = Robolectric.buildActivity(HalfFriendsActivity.class).setup().get();
		settle();
		// Exactly one user is recommended to user 1.
		assertEquals(1, a.friendAdapter.getCount());
		View row = a.friendAdapter.getView(0, null, a.friendListView);
		assertEquals("王大壮", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
		click(row.findViewById(R.id.img_relation));
		assertTrue(follows("1", "4"));
		// a pull to refresh that finds nobody left to recommend empties the list
		new FriendsRefreshListener(a).onRefresh();
		settle();
		assertEquals(0, a.friendAdapter.getCount());
	}

	@Test
	public void aFriendRowReusedForAFollowedUserFollowsNobodyElse() {
		// Logged in as user 2, row 0 holds user 3 and row 1 holds user 4.
		login("2");
		HalfFriendsActivity a = Robolectric.buildActivity(HalfFriendsActivity.class).setup().get();
		settle();
		View first = a.friendAdapter.getView(0, null, a.friendListView);
		click(first.findViewById(R.id.img_relation));
		assertTrue(follows("2", "3"));
		// The row view is recycled: it is first bound to row 1, then rebound to row 0, whose user
		// was just followed. Clicking its relation button must not follow user 4, the user the
		// view was last bound to.
		View reused = a.friendAdapter.getView(1, null, a.friendListView);
		a.friendAdapter.getView(0, reused, a.friendListView);// scrolled back: the row now shows 苏晴, already followed
		click(reused.findViewById(R.id.img_relation));
		assertFalse(follows("2", "4"));
	}

	@Test
	public void searchUsersByName() {
		SearchHalfFriendsActivity a = Robolectric.buildActivity(SearchHalfFriendsActivity.class).setup().get();
		((EditText) a.findViewById(R.id.edit_search)).setText("苏");
		click(a.findViewById(R.id.txt_serach));
		assertEquals(1, a.adapter.getCount());
		View row = a.adapter.getView(0, null, (ViewGroup) a.findViewById(R.id.listViewWithAutoLoad_sf));
		assertEquals("苏晴", ((TextView) row.findViewById(R.id.tv_username_search)).getText().toString());
		row.performClick();
		assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("USERID"));
	}

	@Test
	public void editNameAndSignatureShowsOnProfile() {
		UserCenterV3Fragment f = profile("1");
		click(head(f, R.id.img_setting));
		SettingActivity s = next(profile.get(), SettingActivity.class);
		((EditText) s.findViewById(R.id.txt_user_name_setting)).setText("夏天");
		((EditText) s.findViewById(R.id.editText_sign)).setText("新的签名");
		// Saving shows save_ok and finishes settings; the new name and signature appear only after
		// the profile is paused and resumed.
		click(s.findViewById(R.id.txt_submit));
		assertEquals(context.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());
		profile.pause().resume();
		settle();
		assertEquals("夏天", f.nameText.getText().toString());
		assertEquals("新的签名", f.signatureContent.getText().toString());
	}

	/** Scrolls to the view, checks it has a label and a finger's height, and taps its middle through the window. */
	private void tap(Activity a, int id) {
		// requestRectangleOnScreen with immediate true scrolls the parents so the whole view is
		// visible before its position is read.
		View v = a.findViewById(id);
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		settle();
		// The label is the view's own text; for a group, the text of its first child, which must
		// be a TextView; otherwise its content description.
		CharSequence label = v instanceof TextView ? ((TextView) v).getText()
				: v instanceof ViewGroup ? ((TextView) ((ViewGroup) v).getChildAt(0)).getText() : v.getContentDescription();
		assertFalse(TextUtils.isEmpty(label));
		// At least 40 dp tall, converted with the density: 40 px at density 1, 120 px at density
		// 3.
		assertTrue(v.getHeight() >= 40 * a.getResources().getDisplayMetrics().density);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		View root = a.getWindow().getDecorView();
		// The centre in window coordinates must lie above the bottom of the decor view, or the tap
		// would land off screen.
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		assertTrue(y < root.getHeight());
		long t = SystemClock.uptimeMillis();
		// The events go to the decor view so normal dispatch finds the target by position, as a
		// finger would; a covered or hidden view would not get them.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	private String started(Activity a) {
		// Consumes the next queued intent and returns its class name; it throws if nothing was
		// queued.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** On a 360x640 dp phone each control of the settings shows its label and takes a tap once scrolled to. */
	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void everySettingsControlHasALabelAndTakesATapOnAPhoneScreen() {
		click(head(profile("1"), R.id.img_setting));
		SettingActivity s = next(profile.get(), SettingActivity.class);
		// The submit button stays GONE until something is edited; it is tapped only after the
		// signature changes.
		assertEquals(View.GONE, s.findViewById(R.id.txt_submit).getVisibility());
		tap(s, R.id.img_user_head_setting);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txt_03));
		ShadowDialog.getLatestDialog().dismiss();
		// Tapping the checkbox stores true under jg_is_close.
		tap(s, R.id.checkBox_jg);
		assertTrue(SM.spLoadBoolean(context, "jg_is_close"));
		tap(s, R.id.relayout_sns);
		assertEquals(SettingSNSActivity.class.getName(), started(s));
		// Clearing opens a dialog whose message is clear_ok; it is dismissed so later taps reach
		// the settings screen.
		tap(s, R.id.relayout_clear);
		assertEquals(context.getString(R.string.clear_ok),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_msg)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		tap(s, R.id.relayout_feed_back);
		assertEquals(SettingFeedBackActivity.class.getName(), started(s));
		tap(s, R.id.relayout_about);
		assertEquals(SettingAboutActivity.class.getName(), started(s));
		// Back finishes the activity, but its views stay usable in Robolectric, so the remaining
		// taps still run.
		tap(s, R.id.img_back);
		assertTrue(s.isFinishing());
		((EditText) s.findViewById(R.id.editText_sign)).setText("新的签名");
		tap(s, R.id.txt_submit);
		// The edited signature reaches the server's user row after submit.
		assertEquals("新的签名", server.store().user("1").get("signature"));
		// txt_left logs out, so the stored user id afterwards reads no_value.
		tap(s, R.id.txt_left);
		assertEquals("no_value", Utils.get_user_id(context));
	}

	@Test
	public void logOutThenLogStraightBackIn() {
		SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(s.findViewById(R.id.txt_left));
		assertTrue(s.isFinishing());
		assertEquals("no_value", Utils.get_user_id(context));
		// With no user stored, the tab host queues the login screen.
		Activity hub = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		LoginActivity login = next(hub, LoginActivity.class);
		assertTrue(screenText(login).contains("林小夏"));// the photo list still comes from this app's server
		click(login.findViewById(R.id.txt_login_phone));
		PhoneLogin phone = next(login, PhoneLogin.class);
		((EditText) phone.findViewById(R.id.ed_username)).setText("13800000002");
		((EditText) phone.findViewById(R.id.ed_password)).setText("half123456");
		// Phone login as user 2 stores that id and queues the tab host, which opens on
		// HomeFragment in layout_root.
		click(phone.findViewById(R.id.btn_phone_login));
		assertEquals("2", Utils.get_user_id(context));
		hub = next(phone, TabHostActivity.class);
		assertTrue(((TabHostActivity) hub).getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof HomeFragment);
	}

	@Test
	public void addReplaceAndDeleteAnAlbumPhoto() throws Exception {
		UserCenterV3Fragment f = profile("1");
		// Children are the photo cells followed by the add cell, so index 2 is "+" while there are
		// two photos.
		assertEquals(3, f.galleryLayout.getChildCount()); // two photos and "+"
		click(f.galleryLayout.getChildAt(2).findViewById(R.id.img));
		pick(false);
		// Picking on "+" adds a third album row and a fourth cell.
		assertEquals(3, server.store().where("albums", "userID", "1").size());
		assertEquals(4, f.galleryLayout.getChildCount());
		String before = server.store().find("albums", "1").get("photo");
		// Picking on cell 0 replaces the photo of album row 1 rather than adding one.
		click(f.galleryLayout.getChildAt(0).findViewById(R.id.img));
		pick(false);
		assertNotEquals(before, server.store().find("albums", "1").get("photo"));
		click(f.galleryLayout.getChildAt(0).findViewById(R.id.img));
		// txt_02 in the photo's dialog asks to delete and txt_01 in the next dialog confirms; the
		// row goes and the cell count drops back to three.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_02).performClick();
		click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_01));
		assertNull(server.store().find("albums", "1"));
		assertEquals(3, f.galleryLayout.getChildCount());
	}

	@Test
	public void albumHoldsAtMostEightPhotos() {
		// Six more rows bring the album to eight photos, the limit, so the add cell is dropped and
		// exactly eight children show.
		for (int i = 0; i < 6; i++) server.store().insert("albums", "userID", "1", "photo", "p" + i);
		UserCenterV3Fragment f = profile("1");
		assertEquals(8, f.galleryLayout.getChildCount()); // no "+" any more
	}

	@Test
	public void changeTheCover() throws Exception {
		UserCenterV3Fragment f = profile("1");
		String before = server.store().where("profile", "userID", "1").get(0).get("bg");
		click(f.bgImage);
		// Tapping the cover goes through the crop path; the new bg value is a server file path
		// containing /files/.
		pick(true);
		String after = server.store().where("profile", "userID", "1").get(0).get("bg");
		assertNotEquals(before, after);
		assertTrue(after.contains("/files/"));
	}

	@Test
	public void hideAndShowFootprints() {
		UserCenterV3Fragment f = profile("1");
		// meetHide toggles lbstag_show between 0 and 1 on the server, and its label follows.
		assertEquals("隐藏", f.meetHide.getText().toString());
		click(f.meetHide);
		assertEquals("0", server.store().where("profile", "userID", "1").get(0).get("lbstag_show"));
		assertEquals("显示", f.meetHide.getText().toString());
		click(f.meetHide);
		assertEquals("1", server.store().where("profile", "userID", "1").get(0).get("lbstag_show"));
		// a visitor no longer sees the section once it is hidden
		click(f.meetHide);
		login("2");
		assertEquals(View.GONE, profile("1").meetLayout.getVisibility());
	}

	@Test
	public void footprintsShowAtMostEightPlaces() {
		// One left row is added for each lbstag entry, giving user 1 a footprint at every
		// landmark; the footprint view still shows eight.
		for (Map<String, String> tag : server.store().table("lbstag")) {
			server.store().insert("left", "id", "", "userID", "1", "shape", "0", "time", "2016-05-09 10:00:00",
					"lbstag_bdnum", tag.get("bdnum"), "lbstag_name", tag.get("name"));
		}
		assertEquals(8, profile("1").meetView.getChildCount());
	}

	@Test
	public void seeWhoVisitedMyProfile() {
		// User 2 opening profile 1 records a visit; back as user 1, the count reads three viewers.
		login("2");
		profile("1");
		login("1");
		UserCenterV3Fragment f = profile("1");
		assertEquals("3人看过", f.cameNum.getText().toString());
		// The visitors screen takes the profile owner as follow_id and lists three entries.
		Intent i = new Intent(context, UserCenterCameActivity.class).putExtra("follow_id", "1");
		UserCenterCameActivity came = Robolectric.buildActivity(UserCenterCameActivity.class, i).setup().get();
		settle();
		assertEquals("陈一凡", came.adapter.getDatas().get(0).getName());
		assertEquals(3, came.adapter.getCount());
	}

	@Test
	public void sendFeedback() {
		// USERNAME is passed as the screen is opened with it; the content is stored in the
		// feedback table after submit.
		SettingFeedBackActivity a = Robolectric.buildActivity(SettingFeedBackActivity.class,
				new Intent().putExtra("USERNAME", "林小夏")).setup().get();
		((EditText) a.findViewById(R.id.edit_feed_back)).setText("希望能上传视频");
		click(a.findViewById(R.id.txt_submit));
		assertEquals(context.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast());
		assertEquals("希望能上传视频", server.store().table("feedback").get(0).get("content"));
	}

	@Test
	public void emptyFeedbackIsRefused() {
		SettingFeedBackActivity a = Robolectric.buildActivity(SettingFeedBackActivity.class).setup().get();
		// Submitting with nothing typed shows feed_back_erro, stores nothing and keeps the screen
		// open.
		click(a.findViewById(R.id.txt_submit));
		assertEquals(context.getString(R.string.feed_back_erro), ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().table("feedback").isEmpty());
		assertFalse(a.isFinishing());
	}

	@Test
	public void emptyNameIsNotSaved() {
		SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((EditText) s.findViewById(R.id.txt_user_name_setting)).setText(" ");
		click(s.findViewById(R.id.txt_submit));
		assertEquals(context.getString(R.string.save_erro), ShadowToast.getTextOfLatestToast());
		assertEquals("林小夏", server.store().user("1").get("name"));
	}

	@Test
	public void bindAndUnbindWeibo() {
		SettingSNSActivity a = Robolectric.buildActivity(SettingSNSActivity.class).setup().get();
		TextView sina = (TextView) a.findViewById(R.id.txt_sina);
		assertEquals(context.getString(R.string.no_sns), sina.getText().toString());
		// Each tap on relayout_sina toggles the binding, with txt_sina switching between no_sns
		// and sns_bound.
		click(a.findViewById(R.id.relayout_sina));
		assertEquals(context.getString(R.string.sns_bound), sina.getText().toString());
		click(a.findViewById(R.id.relayout_sina));
		assertEquals(context.getString(R.string.no_sns), sina.getText().toString());
	}
}
