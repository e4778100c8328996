/*
 * Robolectric tests of the photo creation paths. They cover the camera or gallery pick, the shape
 * and filter screens, and an upload with notes, @ users, visibility and a landmark tag. They also
 * cover right halves and web image search. next takes the activity the given one started, builds
 * it from that intent and settles. result and back replay what a closing picker does to the screen
 * that opened it. The Gallery provider answers media queries with one row for Gallery.path, which
 * jpeg writes first. The baidu.* system properties carry the location values a test sets, and
 * clearLocation removes them after each test.
 */
package com.qh.half;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.activity.camera.At2Activity;
import com.qh.half.activity.camera.CarmerFilterActivity;
import com.qh.half.activity.camera.ChoosePicShapeActivity;
import com.qh.half.activity.camera.PermissionActivity;
import com.qh.half.activity.camera.Upload2Activity;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.activity.v3.RegionLetterListActivity;
import com.qh.half.activity.v3.SearchBuildMarkActivity;
import com.qh.half.activity.v3.SearchPicActivity;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A new left half from the camera tab, a right half, @ and visibility, a landmark tag, web images. */
public class CreateTest extends AppTestBase {

	/** The phone's gallery (MediaStore images): one picture. */
	public static class Gallery extends ContentProvider {
		/**
		 * Each gallery test sets this before the provider is registered; query returns it in the
		 * first column of its single row.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// addRow needs exactly as many values as the projection has columns, so a query must
			// ask for three. Values go in projection order, with the path first.
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] {path, 1700000000L, 1L});
			return c;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@After
	public void clearLocation() {
		// Each test may set these properties; clearing them keeps one test's location out of the
		// next test.
		System.clearProperty("baidu.lat");
		System.clearProperty("baidu.lng");
		System.clearProperty("baidu.city");
	}

	/**
	 * Holds the intent next read last; result hands it back as the request intent, so a result
	 * must follow its matching next.
	 */
	private Intent started;

	/** The activity the given one started last, created and shown. */
	private <T extends Activity> T next(Activity from, Class<T> cls) {
		started = shadowOf(from).getNextStartedActivity();
		// Fails with both class names when a different screen was started, before anything is
		// built from the intent.
		assertEquals(cls.getName(), started.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, started).setup().get();
		settle();
		return a;
	}

	/** Hands the result of a finished picker back to the screen that opened it. */
	private void result(Activity picker, Activity opener) {
		assertTrue(picker.isFinishing());
		// Delivers the picker's result code and data to the opener as its activity result, paired
		// with the intent that opened the picker.
		shadowOf(opener).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Back on a screen after the one above it finished. */
	private void back(ActivityController<?> c) {
		// Pausing and then resuming is how the opener sees a screen above it close. settle lets
		// any requests made on resume answer.
		c.pause().resume();
		settle();
	}

	private void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	private static void jpeg(String path, int color) throws IOException {
		new File(path).getParentFile().mkdirs();
		// A solid 400x300 picture gives a non-square source of known size, so scaled or cropped
		// outputs can be checked.
		Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		FileOutputStream out = new FileOutputStream(path);
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	/** The first visible row of a list, after laying the list out. */
	private static View row(ListView lv, int i) {
		// Without a layout the list has no child views. An exact 1080x4000 measure creates every
		// row that fits in that height, and getChildAt returns null past those rows.
		lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 1080, 4000);
		return lv.getChildAt(i);
	}

	/** The first row of the photo screen's list (the list may have a header). */
	private static View photoRow(PhotoDetailActivity a) {
		// The list is laid out first; the loop then skips any header by looking for the row that
		// holds layout_bar_03.
		row(a.listView, 0);
		for (int i = 0; i < a.listView.getChildCount(); i++) {
			if (a.listView.getChildAt(i).findViewById(R.id.layout_bar_03) != null) return a.listView.getChildAt(i);
		}
		throw new AssertionError("no row");
	}

	/** From the filter screen (one tone curve applied) to the upload screen. */
	private Upload2Activity filterAndSubmit(ChoosePicShapeActivity shape) {
		click(shape, R.id.txt_next);
		CarmerFilterActivity filter = next(shape, CarmerFilterActivity.class);
		// One tone filter is chosen before submitting, unlike uploadScreen, which submits without
		// choosing one.
		click(filter, R.id.ly_he3);
		click(filter, R.id.img_submit);
		return next(filter, Upload2Activity.class);
	}

	private Map<String, String> lastLeft() {
		List<Map<String, String>> lefts = server.store().table("left");
		// The store appends rows, so the last row of the left table is the newest upload.
		return lefts.get(lefts.size() - 1);
	}

	/** The upload screen as the filter screen opens it for a new left half, from a photo the camera took. */
	private ActivityController<Upload2Activity> uploadScreen() {
		Camera2Activity camera = camera();
		click(camera, R.id.img_take_photo);
		ChoosePicShapeActivity shape = next(camera, ChoosePicShapeActivity.class);
		click(shape, R.id.txt_next);
		CarmerFilterActivity filter = next(shape, CarmerFilterActivity.class);
		click(filter, R.id.img_submit);
		// Built from the filter screen's started intent without next, so the caller keeps the
		// controller for back.
		ActivityController<Upload2Activity> c = Robolectric.buildActivity(Upload2Activity.class, shadowOf(filter).getNextStartedActivity()).setup();
		settle();
		return c;
	}

	/** The camera screen as Utils.takePhoto opens it from a create-left entry. */
	private Camera2Activity camera() {
		// A bare Activity hosts the takePhoto call, so the only screen it starts is the camera
		// screen.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Utils.takePhoto(host, Utils.take_photo_action_create_left, null, null);
		return next(host, Camera2Activity.class);
	}

	/** The new feed, as the hub's "new" grid entry opens it. */
	private HotAndNewActivity newFeed() {
		// The feed screen is opened with the url and type "new", the way the hub's entry opens it;
		// tests read item 0 of its adapter as the newest.
		Intent feed = new Intent(context, HotAndNewActivity.class).putExtra("url", ApiSite.half_half).putExtra("type", "new");
		HotAndNewActivity news = Robolectric.buildActivity(HotAndNewActivity.class, feed).setup().get();
		settle();
		return news;
	}

	private String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void newLeftHalfFromCameraTabHeadsTheNewFeed() throws IOException {
		Gallery.path = "/sdcard/DCIM/Camera/IMG_0001.jpg";
		jpeg(Gallery.path, 0xffcc3333);
		// Registers Gallery under the "media" authority so gallery image queries reach it; the
		// file at Gallery.path must exist before this call.
		Robolectric.setupContentProvider(Gallery.class, "media");

		TabHostActivity tab = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		settle();
		click(tab, R.id.layout_tab_03);
		Camera2Activity camera = next(tab, Camera2Activity.class);
		click(camera, R.id.txt_album);
		AlbumLoadActivity album = next(camera, AlbumLoadActivity.class);
		assertEquals(1, album.photoAdapter.getCount());
		album.photoAdapter.getView(0, null, null).performClick();
		// Confirming the picked photo sends it back to a new camera screen, which passes it on to
		// the shape screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
		camera = next(album, Camera2Activity.class);
		ChoosePicShapeActivity shape = next(camera, ChoosePicShapeActivity.class);
		assertEquals(Gallery.path, shape.picPath);
		// img_type_02 is the shape choice that is stored as "1" below.
		click(shape, R.id.img_type_02);
		Upload2Activity up = filterAndSubmit(shape);
		((EditText) up.findViewById(R.id.edit_message)).setText("红色的一半");
		click(up, R.id.txt_upload);
		assertEquals("发布图片成功", ShadowToast.getTextOfLatestToast());

		Map<String, String> left = lastLeft();
		assertEquals("1", left.get("userID"));
		assertEquals("1", left.get("shape"));
		assertEquals("红色的一半", left.get("notes"));
		// the picture the filter screen made: its square capture of the new left half, scaled to 640 high
		Bitmap stored = BitmapFactory.decodeStream(new URL(left.get("url")).openStream());
		assertEquals(640 + "x" + 640, stored.getWidth() + "x" + stored.getHeight());
		HotAndNewActivity news = newFeed();
		// The new left must come first in the new feed, with both its id and its notes matching.
		assertEquals(left.get("id"), news.adapter.getDatas().get(0).left_photo_id);
		assertEquals("红色的一半", news.adapter.getDatas().get(0).left_photo_notes);
	}

	@Test
	public void rightHalfOnSeededPhotoShowsInItsDetail() {
		// Seed left 6 belongs to user 3, which the message check below relies on.
		PhotoDetailActivity detail = photo("6");
		photoRow(detail).findViewById(R.id.layout_bar_03).performClick();
		Camera2Activity camera = next(detail, Camera2Activity.class);
		click(camera, R.id.img_take_photo);
		ChoosePicShapeActivity shape = next(camera, ChoosePicShapeActivity.class);
		// For a right half, the shape adjustment controls are hidden.
		assertEquals(View.GONE, shape.findViewById(R.id.ly_adjust_shape).getVisibility());
		Upload2Activity up = filterAndSubmit(shape);
		((EditText) up.findViewById(R.id.edit_message)).setText("我的另一半");
		click(up, R.id.txt_upload);
		assertTrue(up.isFinishing());

		assertEquals(1, server.store().where("right", "leftID", "6", "userID", "1", "notes", "我的另一半").size());
		// The upload must also leave a type "5" message from user 1 to user 3, tied to left 6.
		assertTrue(server.store().has("message", "toUser", "3", "fromUser", "1", "type", "5", "leftId", "6"));
		// A fresh detail screen is built, so its row is loaded with the stored right half.
		View row = photoRow(photo("6"));
		// The comment line joins the author's name and the notes with one space.
		assertEquals("林小夏 我的另一半", ((TextView) row.findViewById(R.id.txt_note_02_comment)).getText().toString());
	}

	/**
	 * Opens the photo detail as a message would, with only the left id set in its MessageRes.
	 */
	private PhotoDetailActivity photo(String leftId) {
		MessageRes res = new MessageRes();
		res.setLeft_photo_ID(leftId);
		Intent i = new Intent(context, PhotoDetailActivity.class).putExtra("messageRes", res);
		PhotoDetailActivity a = Robolectric.buildActivity(PhotoDetailActivity.class, i).setup().get();
		settle();
		return a;
	}

	@Test
	public void atTwoUsersAndLetOnlyOneSee() throws IOException {
		Upload2Activity up = uploadScreen().get();
		click(up, R.id.ly_at);
		At2Activity at = next(up, At2Activity.class);
		ListView follows = (ListView) at.findViewById(R.id.listViewWithAutoLoad_ff);
		// User 1 follows two users; clicking rows 0 and 1 chooses both of them.
		assertEquals(2, at.adapter.getCount());
		row(follows, 0).findViewById(R.id.img_choose).performClick();
		row(follows, 1).findViewById(R.id.img_choose).performClick();
		click(at, R.id.img_back2);
		result(at, up);
		// The two names may be listed in either order, so both orders are accepted.
		assertTrue(text(up, R.id.txt_at).matches("陈一凡,苏晴|苏晴,陈一凡"));

		click(up, R.id.ly_permission);
		PermissionActivity who = next(up, PermissionActivity.class);
		ListView users = (ListView) who.findViewById(R.id.listViewWithAutoLoad_ff);
		View su = row(users, 0);
		// The row order is not fixed, so row 1 is used when row 0 is not the wanted user.
		if (!((TextView) su.findViewById(R.id.tv_username_search)).getText().toString().equals("苏晴")) su = row(users, 1);
		su.findViewById(R.id.img_choose).performClick();
		click(who, R.id.txt_ok);
		result(who, up);
		assertEquals("苏晴", text(up, R.id.txt_type));

		click(up, R.id.txt_upload);
		Map<String, String> left = lastLeft();
		// tosee_type "2" with tosee_userID "3" limits who sees the left to user 3. Both @ users, 2
		// and 3, still get a type "7" message for it.
		assertEquals("2", left.get("tosee_type"));
		assertEquals("3", left.get("tosee_userID"));
		for (String user : new String[] {"2", "3"}) {
			assertTrue(server.store().has("message", "toUser", user, "fromUser", "1", "type", "7", "leftId", left.get("id")));
		}
		// User 2 was @ed but not allowed to see the left, so the new feed must not start with it.
		login("2");
		HotAndNewActivity news = newFeed();
		assertNotEquals(left.get("id"), news.adapter.getDatas().get(0).left_photo_id);
	}

	@Test
	public void landmarkFoundByKeywordNearTheFixIsTagged() throws IOException {
		// The coordinates and city set here act as the current location; the city must then appear
		// on the landmark screen.
		System.setProperty("baidu.lat", "39.98300");
		System.setProperty("baidu.lng", "116.31600");
		System.setProperty("baidu.city", "北京市");
		ActivityController<Upload2Activity> upload = uploadScreen();
		Upload2Activity up = upload.get();
		click(up, R.id.layout_select_build_mark);
		SearchBuildMarkActivity mark = next(up, SearchBuildMarkActivity.class);
		assertEquals("北京市", text(mark, R.id.txt_city));
		((EditText) mark.findViewById(R.id.edit_search)).setText("咖啡");
		click(mark, R.id.txt_serach);
		View first = row((ListView) mark.findViewById(R.id.myListView_02), 0);
		assertEquals("半岛咖啡厅", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
		first.performClick();
		// Tapping a place finishes the search screen. back then resumes the upload screen, which
		// shows the chosen name.
		assertTrue(mark.isFinishing());
		back(upload);
		assertEquals("半岛咖啡厅", text(up, R.id.txt_build_mark));

		click(up, R.id.txt_upload);
		// The upload stores the landmark's number from the search, bj02 for this seed place, along
		// with its name.
		assertEquals("bj02", lastLeft().get("lbstag_bdnum"));
		assertEquals("半岛咖啡厅", lastLeft().get("lbstag_name"));
	}

	@Test
	public void cityPickedInTheLetterListIsSearched() {
		Intent i = new Intent(context, SearchBuildMarkActivity.class);
		ActivityController<SearchBuildMarkActivity> c = Robolectric.buildActivity(SearchBuildMarkActivity.class, i).setup();
		click(c.get(), R.id.txt_city);
		RegionLetterListActivity cities = next(c.get(), RegionLetterListActivity.class);
		((EditText) cities.findViewById(R.id.edit_search_key)).setText("广州");
		// Typing the key filters the city list down to one entry, which position 0 then picks.
		assertEquals(1, cities.listView.getAdapter().getCount());
		cities.listView.performItemClick(null, 0, 0);
		assertTrue(cities.isFinishing());
		back(c);
		// The shown city is the list entry's full name, which is longer than the typed key.
		assertEquals("广州市", text(c.get(), R.id.txt_city));
	}

	@Test
	public void landmarkSearchAsksAgainForAFixMissingWhenTheUserLeft() {
		System.setProperty("baidu.lat", "");// no fix yet when the screen opens
		ActivityController<SearchBuildMarkActivity> c = Robolectric.buildActivity(SearchBuildMarkActivity.class).setup();
		settle();
		System.clearProperty("baidu.lat");// the device has its fix by the time the user comes back
		// Resuming has to ask for the location again; the search below finds the place only if it
		// did.
		back(c);
		((EditText) c.get().findViewById(R.id.edit_search)).setText("咖啡");
		click(c.get(), R.id.txt_serach);
		View first = row((ListView) c.get().findViewById(R.id.myListView_02), 0);
		assertEquals("半岛咖啡厅", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
	}

	@Test
	public void aPinchStartedWithTheFingersTogetherIsIgnored() throws IOException {
		Gallery.path = "/sdcard/DCIM/Camera/IMG_0002.jpg";
		jpeg(Gallery.path, 0xff3366cc);
		Robolectric.setupContentProvider(Gallery.class, "media");
		Camera2Activity camera = camera();
		click(camera, R.id.txt_album);
		AlbumLoadActivity album = next(camera, AlbumLoadActivity.class);
		album.photoAdapter.getView(0, null, null).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
		camera = next(album, Camera2Activity.class);
		ImageView picture = ChoosePicShapeActivity.getMainImage(next(camera, ChoosePicShapeActivity.class));
		// Copies the matrix after the picture is fitted, so it can be compared once the gesture is
		// done.
		Matrix fitted = new Matrix(picture.getImageMatrix());
		// the second finger lands 4 px beside the first, which stays, and moves 100 px away
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// Pointer index 1 goes into the action's index bits, which makes this the second finger's
		// down event.
		picture.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 104));
		picture.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 200));
		// The fingers move from 4 px to 100 px apart, a 25x spread. The matrix must still equal
		// the fitted one, so no zoom was applied.
		assertEquals(fitted, picture.getImageMatrix());
	}

	/** Two fingers on the picture: the first at (100, 100), the second at (x, 100). */
	private static MotionEvent fingers(int action, float x) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = i == 0 ? 100 : x;
			at[i].y = 100;
		}
		// Builds the event from two pointers with meta and button state 0, precision 1 by 1,
		// device 0, and edge flags, source and flags all 0.
		return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void emptyLandmarkKeywordIsRefused() {
		// Only create has run, so the empty-key click happens before the screen is started or any
		// location arrives.
		ActivityController<SearchBuildMarkActivity> c = Robolectric.buildActivity(SearchBuildMarkActivity.class).create();
		c.get().findViewById(R.id.txt_serach).performClick();
		assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
		// the fix that comes later lists the nearby places under their own title
		c.start().resume().visible();
		settle();
		assertEquals(context.getString(R.string.build_mark_nearby), text(c.get(), R.id.txt_tips_02));
	}

	@Test
	public void webImageFoundByKeywordIsTaken() {
		Camera2Activity camera = camera();
		click(camera, R.id.txt_search);
		SearchPicActivity search = next(camera, SearchPicActivity.class);
		((EditText) search.findViewById(R.id.edit_key)).setText("天空");
		click(search, R.id.img_search);
		GridView grid = (GridView) search.findViewById(R.id.gridView);
		// This key returns two images; index 1 picks the second one.
		assertEquals(2, grid.getAdapter().getCount());
		grid.getAdapter().getView(1, null, grid).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
		camera = next(search, Camera2Activity.class);
		ChoosePicShapeActivity shape = next(camera, ChoosePicShapeActivity.class);
		// The chosen web image is saved at absolute_filePath_pic_search and reaches the shape
		// screen by that path, 320 px wide.
		assertEquals(Utils.absolute_filePath_pic_search, shape.picPath);
		assertEquals(320, BitmapFactory.decodeFile(shape.picPath).getWidth());
	}

	@Test
	public void webImageSearchWithNothingFoundSaysSo() {
		Camera2Activity camera = camera();
		click(camera, R.id.txt_search);
		SearchPicActivity search = next(camera, SearchPicActivity.class);
		((EditText) search.findViewById(R.id.edit_key)).setText("火星");
		click(search, R.id.img_search);
		// A key with no results shows the "nothing more" toast.
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
	}
}
