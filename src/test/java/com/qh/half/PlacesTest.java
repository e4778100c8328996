/*
 * Drives the landmark, reward-theme and AR screens under Robolectric against the seeded test
 * server, checking what each screen shows, what the server stores and which activity a click
 * starts. Before each test a location and a city id are set; after each test the location
 * properties are cleared. Every screen is built through start, which runs setup and then settle,
 * so server replies reach the views before any assertion. startNext and row locate the activity or
 * list row a click leads to. publish pushes an upload through the upload screen so that a reopened
 * page can show it.
 */
package com.qh.half;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.plus.SM;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.activity.camera.Upload2Activity;
import com.qh.half.activity.v3.ARActivity;
import com.qh.half.activity.v3.ARShareActivity;
import com.qh.half.activity.v3.BuildMarkActivity;
import com.qh.half.activity.v3.BuildMarkWithCityActivity;
import com.qh.half.activity.v3.FootmarkActivity;
import com.qh.half.activity.v3.RewardsActivity;
import com.qh.half.activity.v3.SearchBuildMarkWithServerActivity;
import com.qh.half.activity.v3.ThemeRewardsActivity;
import com.qh.half.model.MessageRes;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.StandInSocialService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.BuildMarkWithCityRefreshListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Landmarks, reward themes and the AR view, against the stand-in server's seed_places.txt. */
// a tall screen, so that every row of the short seeded lists is laid out
@Config(qualifiers = "w360dp-h4000dp")
public class PlacesTest extends AppTestBase {

	/**
	 * Runs before every test: the location is read from these system properties, and the city id
	 * saved under user_city_id in shared preferences picks the city whose landmarks the lists
	 * load.
	 */
	@Before
	public void inBeijing() {
		// the fix the Baidu stand-in delivers: beside the Haidian landmarks of seed_places.txt
		System.setProperty("baidu.lat", "39.98300");
		System.setProperty("baidu.lng", "116.31600");
		System.setProperty("baidu.city", "北京市");
		SM.spSaveString(context, "user_city_id", "131");
	}

	@After
	public void clearFix() {
		System.clearProperty("baidu.lat");
		System.clearProperty("baidu.lng");
		System.clearProperty("baidu.city");
	}

	/**
	 * setup takes the activity through create, start and resume with the given intent, and settle
	 * then lets queued work finish, so the returned activity already shows server data.
	 */
	private <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/**
	 * Takes, and so consumes, the intent queued by the last click on from, checks that it targets
	 * type, and starts type with that same intent so its extras carry over; if nothing was queued,
	 * next is null and the call throws.
	 */
	private <T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return start(type, next);
	}

	/** The row of a list (or any clickable ancestor) holding a text view with this text. */
	private static View row(View view, String text) {
		// Depth-first search; on a match it climbs the parents until the parent is an AbsListView,
		// so the text must sit inside a list and the view returned is the list item itself.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			while (!(view.getParent() instanceof android.widget.AbsListView)) {
				view = (View) view.getParent();
			}
			return view;
		}
		// Children are searched in index order and the first match wins, so duplicate texts
		// resolve to the earliest one.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = row(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		// Null when no text view in this subtree has exactly that text.
		return null;
	}

	/** Publishes a left half on the upload screen, opened as the camera chain opens it after Utils.takePhoto. */
	private void publish(String notes) throws IOException {
		// A small 40x30 JPEG is written to this fixed path first, so the picture exists before the
		// upload screen starts.
		File pic = new File("/sdcard/yiban/images/pic_final.jpg");
		pic.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(pic);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// No landmark or theme id is passed here; the callers click a landmark's or a theme's
		// take-photo button just before and then check that the upload lands there.
		Upload2Activity up = start(Upload2Activity.class,
				new Intent(context, Upload2Activity.class).putExtra("IS_CREATE_LEFT", true).putExtra("TYPE", 0));
		((EditText) up.findViewById(R.id.edit_message)).setText(notes);
		// The settle that follows lets the upload request finish before the caller reopens a page.
		up.findViewById(R.id.txt_upload).performClick();
		settle();
	}

	@Test
	public void landmarksOfMyCityAndSearchByKeyword() {
		// Seeded landmarks of the saved city show, with their district, while a landmark of
		// another city does not.
		BuildMarkWithCityActivity city = start(BuildMarkWithCityActivity.class, new Intent());
		String shown = screenText(city);
		assertTrue(shown, shown.contains("中关村实验学校") && shown.contains("海淀图书城") && shown.contains("北京市 海淀区"));
		assertFalse(shown, shown.contains("人民广场"));
		// The count is taken before refreshing so the check proves the refresh replaces the rows
		// rather than appending to them.
		int rows = city.adapter.getCount();
		new BuildMarkWithCityRefreshListener(city).onRefresh();
		settle();
		assertEquals(rows, city.adapter.getCount());// a pull to refresh replaces the rows once

		city.findViewById(R.id.img_search).performClick();
		SearchBuildMarkWithServerActivity search = startNext(city, SearchBuildMarkWithServerActivity.class);
		// the location fix fills the city and lists the landmarks around it
		assertEquals("北京市", ((TextView) search.findViewById(R.id.txt_city)).getText().toString());
		assertTrue(screenText(search).contains("你附近的地方"));

		((EditText) search.findViewById(R.id.edit_search)).setText("咖啡");
		// The joined screen text must list the heading and the two matching landmarks with their
		// distances, in exactly this order; a landmark that does not match the keyword must be
		// gone.
		search.findViewById(R.id.txt_serach).performClick();
		settle();
		shown = screenText(search);
		assertTrue(shown, shown.contains("“咖啡”的搜索结果 | 半岛咖啡厅 | 212m | 晨光咖啡厅 | 2.3km"));
		assertFalse(shown, shown.contains("海淀图书城"));

		// Clicking the first result queues the landmark page with the landmark id as the string
		// extra lbstag_id, 2 here.
		row(search.getWindow().getDecorView(), "半岛咖啡厅").performClick();
		Intent page = shadowOf(search).getNextStartedActivity();
		assertEquals(BuildMarkActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("2", page.getStringExtra("lbstag_id"));
	}

	@Test
	public void landmarkPageWithPhotosAndVisitors() throws IOException {
		Intent intent = new Intent(context, BuildMarkActivity.class);
		intent.putExtra("lbstag_id", "2");
		intent.putExtra("lbstag_title", "半岛咖啡厅");
		// The title extra is passed along, but the shown figures come from the server for landmark
		// 2.
		BuildMarkActivity page = start(BuildMarkActivity.class, intent);
		String shown = screenText(page);
		// two seeded visits plus this one; the landmark's two photos
		assertTrue(shown, shown.contains("一杯咖啡，半张照片。") && shown.contains("3 浏览") && shown.contains("2 张分享"));
		assertTrue(shown, shown.contains("咖啡拉花") && shown.contains("半岛的下午"));
		// The row proves the visit by user 1 was written on the server, not only counted on
		// screen.
		assertTrue(server.store().has("lbstag_came", "lbstag_id", "2", "userID", "1"));

		// a photo taken from the landmark page lands on it
		page.findViewById(R.id.btn_take_photo).performClick();
		publish("我的半岛咖啡");
		// The page is rebuilt with the same intent to read fresh data: shares go from two to three
		// and the new note shows.
		shown = screenText(start(BuildMarkActivity.class, intent));
		assertTrue(shown, shown.contains("3 张分享") && shown.contains("我的半岛咖啡"));

		Intent came = new Intent(context, FootmarkActivity.class);
		came.putExtra("lbstag_id", "2");
		// The visitors screen joins names and signatures with " | " in list order.
		shown = screenText(start(FootmarkActivity.class, came));
		assertTrue(shown, shown.contains("林小夏 | 喜欢拍天空 | 王大壮 | 健身和咖啡 | 苏晴"));
	}

	@Test
	public void myOwnHeadAmongTheVisitorsOpensNoProfile() {
		// Only lbstag_id is passed; the page needs no title to load its visitors.
		BuildMarkActivity page = start(BuildMarkActivity.class, new Intent(context, BuildMarkActivity.class).putExtra("lbstag_id", "2"));
		ViewGroup visitors = page.findViewById(R.id.gridview_build_mark__came);
		visitors.getChildAt(0).performClick();// me, the newest visitor
		// Null means the click queued no activity.
		assertNull(shadowOf(page).getNextStartedActivity());
		visitors.getChildAt(1).performClick();
		// The second head opens a profile, with that visitor's id 4 as USERID.
		assertEquals("4", shadowOf(page).getNextStartedActivity().getStringExtra("USERID"));
	}

	@Test
	public void rewardThemesAndThemePageWithAPhotoEntered() throws IOException {
		RewardsActivity rewards = start(RewardsActivity.class, new Intent());
		String shown = screenText(rewards);
		// Each theme row shows its participant count and state: theme 1 is running with 2 people,
		// theme 2 has ended with 1.
		assertTrue(shown, shown.contains("城市天际线 | 2 人参与 | 火热进行中") && shown.contains("我的早餐 | 1 人参与 | 已结束"));

		row(rewards.getWindow().getDecorView(), "城市天际线").performClick();
		Intent open = shadowOf(rewards).getNextStartedActivity();
		// The same intent is reused later to reopen the theme page after the upload.
		assertEquals("1", open.getStringExtra("theme_id"));
		ThemeRewardsActivity theme = start(ThemeRewardsActivity.class, open);
		shown = screenText(theme);
		assertTrue(shown, shown.contains("2 人参与中") && shown.contains("窗外的天际线") && shown.contains("楼顶看城市"));

		// entering a photo: the camera opens with the theme kept for the upload, which lands on the theme
		theme.findViewById(R.id.btn_take_photo).performClick();
		// Only the camera activity's class name is checked; it is not started, and publish carries
		// on with the upload.
		assertEquals("com.qh.half.activity.camera2.Camera2Activity",
				shadowOf(theme).getNextStartedActivity().getComponent().getClassName());
		publish("我家楼顶的天际线");
		shown = screenText(start(ThemeRewardsActivity.class, open));
		// Participants rise from 2 to 3 and the new note shows.
		assertTrue(shown, shown.contains("3 人参与中") && shown.contains("我家楼顶的天际线"));
	}

	@Test
	public void arViewShowsPhotosOfEachBandAndMarkerOpensPhoto() {
		ARActivity ar = start(ARActivity.class, new Intent());
		// The markers are the children of layout_root_ar inside the upper layer, one child per
		// photo in the current distance band.
		FrameLayout markers = (FrameLayout) ar.upperLayerLayout.findViewById(R.id.layout_root_ar);
		String shown = screenText(ar);
		// 0-500m: four photos (a fifth is shown to user 4 only)
		assertEquals(shown, 4, markers.getChildCount());
		assertTrue(shown, shown.contains("0-500m") && shown.contains("212m"));

		SeekBar bar = (SeekBar) ar.upperLayerLayout.findViewById(R.id.seekBar);
		// Setting the progress alone does not reload; the band changes when the listener's
		// onStopTrackingTouch runs, as when a drag is released. Progress 30 selects the 500m-1km
		// band, which holds one photo.
		bar.setProgress(30);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		settle();
		markers = (FrameLayout) ar.upperLayerLayout.findViewById(R.id.layout_root_ar);
		shown = screenText(ar);
		assertEquals(shown, 1, markers.getChildCount());
		assertTrue(shown, shown.contains("500m-1km") && shown.contains("陈一凡") && shown.contains("850m"));

		View marker = markers.getChildAt(0);
		// The tap is delivered as raw touch events, a down and an up 50 ms apart at (10,10) inside
		// the marker, instead of performClick.
		long now = SystemClock.uptimeMillis();
		marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		marker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent photo = shadowOf(ar).getNextStartedActivity();
		assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
		// The photo detail screen receives the marker's MessageRes, whose left photo id is 104.
		assertEquals("104", ((MessageRes) photo.getSerializableExtra("messageRes")).getLeft_photo_ID());
	}

	@Test
	public void shareTheArCapture() {
		ARActivity ar = start(ARActivity.class, new Intent());
		ar.upperLayerLayout.findViewById(R.id.img_share).performClick();
		ARShareActivity share = startNext(ar, ARShareActivity.class);
		// The share screen is started from the share icon on the AR layer.
		assertNotNull(((ImageView) share.findViewById(R.id.img)).getDrawable());// the capture ARActivity saved

		share.findViewById(R.id.weibo).performClick();
		// lastShared holds the last share request: the SINA platform was chosen and media was set
		// from the capture.
		assertEquals(SHARE_MEDIA.SINA, StandInSocialService.lastShared.platform);
		assertNotNull(StandInSocialService.lastShared.media);
	}

	@Test
	public void endedThemeTakesNoPhoto() {
		Intent intent = new Intent(context, ThemeRewardsActivity.class);
		// Theme 2 has ended, so its page keeps the take-photo button GONE rather than visible.
		intent.putExtra("theme_id", "2");
		ThemeRewardsActivity theme = start(ThemeRewardsActivity.class, intent);
		assertTrue(screenText(theme).contains("已结束"));
		assertEquals(View.GONE, theme.findViewById(R.id.btn_take_photo).getVisibility());
	}

	@Test
	public void searchWithoutResultSaysSo() {
		// Started without extras, so the city comes from the location set before the test.
		SearchBuildMarkWithServerActivity search = start(SearchBuildMarkWithServerActivity.class, new Intent());
		((EditText) search.findViewById(R.id.edit_search)).setText("不存在的地方");
		search.findViewById(R.id.txt_serach).performClick();
		settle();
		// An unknown keyword shows a no-result toast, and the tips line falls back to the city's
		// result heading.
		assertEquals("此关键字无搜索结果", ShadowToast.getTextOfLatestToast());
		assertEquals("北京市的搜索结果", ((TextView) search.findViewById(R.id.txt_tips)).getText().toString());
	}

	@Test
	public void arServerUnreachableSaysTimeout() {
		// Pointing url_root at an unreachable address makes the AR request fail, and the screen
		// shows its timeout toast.
		SM.spSaveString(context, "url_root", "http://127.0.0.1:1/");
		start(ARActivity.class, new Intent());
		assertEquals("访问超时，请稍后再试", ShadowToast.getTextOfLatestToast());
	}
}
