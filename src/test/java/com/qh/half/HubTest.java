/*
 * Drives the app's main screens end to end under Robolectric against the test server held in
 * AppTestBase. Each test builds an activity, calls settle() after setup and after every click that
 * reaches the server, then checks the screen, shared preferences, the chat session or the server
 * store. Small helpers build the hub with a location fix, start an activity from an intent, take
 * the next started intent, open the newest-first feed and unwrap a list's HalfListAdapter. System
 * properties set by a test are cleared after each one, and store edits happen under a lock on the
 * store object.
 */
package com.qh.half;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import android.plus.SM;
import android.support.v4.view.ViewPager;

import com.easemob.chat.EMChatManager;
import com.qh.half.activity.ClassActivity;
import com.qh.half.activity.PhotoAllActivity;
import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.activity.WelcomeActivity;
import com.qh.half.activity.v3.ARActivity;
import com.qh.half.activity.v3.ARHelpActivity;
import com.qh.half.activity.v3.StartGuideActivity;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.activity.v3.ThemeRewardsActivity;
import com.qh.half.activity.v3.WebViewExplainActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.fragment.v3.FocusFragment;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The hub and its tabs, home, hot/new, following feed, class feed and explain page, photo detail, all right halves. */
public class HubTest extends AppTestBase {

	/**
	 * Runs after every test, so a location fix, a broken location config or a newer server version
	 * set by one test never reaches the next; clearing a property that was never set does nothing.
	 */
	@After
	public void noFix() {
		System.clearProperty("baidu.lat");
		System.clearProperty("baidu.lng");
		System.clearProperty("baidu.citycode");
		System.clearProperty("baidu.location.config");
		System.clearProperty("halfserver.update_version");
	}

	/** The hub after login, with a location fix in Beijing (Baidu city code 131). */
	private TabHostActivity hub() {
		// The fix has to be in place before the activity is built, because setup() takes it
		// through create and resume at once; the first test then expects this city code to be
		// saved as user_city_id.
		System.setProperty("baidu.lat", "39.983");
		System.setProperty("baidu.lng", "116.316");
		System.setProperty("baidu.citycode", "131");
		TabHostActivity a = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		settle();
		return a;
	}

	/**
	 * Builds the activity of class c with i as its launch intent and brings it up to resumed.
	 * Robolectric only records the activities the code asks to start, so tests open them here
	 * themselves.
	 */
	private static <T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/**
	 * Takes the next recorded intent off the application's queue, or null if there is none. Each
	 * call consumes one intent, so a test reads it once per expected launch.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Opens the same screen the hot feed uses, told apart only by the url half_half and the type
	 * new extras.
	 */
	private Activity newFeed() {
		Activity a = start(HotAndNewActivity.class, new Intent(context, HotAndNewActivity.class).putExtra("url", ApiSite.half_half).putExtra("type", "new"));
		settle();
		return a;
	}

	/**
	 * The list wraps its rows' adapter in a HeaderViewListAdapter, so HalfListAdapter is unwrapped
	 * from it; either cast throws ClassCastException if the screen uses other adapters.
	 */
	private static HalfListAdapter rows(ListView lv) {
		return (HalfListAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	/** Lays the whole list out (a tall screen), so its last row shows, and ends a scroll there. */
	private static void scrollToEnd(ListView lv) {
		// An exact height of 20000 pixels lets every row of the first page become a laid-out
		// child. The list is then cast to OnScrollListener, and calling onScrollStateChanged with
		// IDLE replays the end of a scroll without any touch events.
		lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 1080, 20000);
		((AbsListView.OnScrollListener) lv).onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/**
	 * Checks the start-up effects of the logged-in hub: the home fragment sits in layout_root, the
	 * server's share_text is copied to the sharetxt preference, the chat session runs as hx1 with
	 * the expected nick, the fixed city is saved and the black overlay is hidden.
	 */
	@Test
	public void hubOpensOnHomeAfterLoginAndRunsItsStartCalls() {
		TabHostActivity hub = hub();
		assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof HomeFragment);
		assertEquals(server.setting("share_text"), SM.spLoadString(context, "sharetxt"));
		assertEquals("hx1", EMChatManager.getInstance().getCurrentUser());
		assertEquals("林小夏", EMChatManager.getInstance().currentUserNick);
		assertEquals("131", SM.spLoadString(context, "user_city_id"));
		assertEquals(View.GONE, hub.layout_black.getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());// same version: no update offered
	}

	@Test
	public void withoutALocationFixTheHubStillOpensOnHome() {
		// A config path that does not exist leaves no location fix. The hub is built directly
		// instead of through hub(), so no coordinates are set, and the home tab must still appear.
		System.setProperty("baidu.location.config", "no-such-file");
		TabHostActivity hub = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		settle();
		assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof HomeFragment);
	}

	@Test
	public void aNewerVersionIsDownloadedAndItsInstallStarted() {
		// A server version of 9.0 makes the hub offer an update. The positive button starts the
		// download, and once settled, the next intent must be an installer view of the saved apk,
		// whose file must not be empty.
		System.setProperty("halfserver.update_version", "9.0");
		hub();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		Intent install = next();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("/sdcard/yiban/apk/half.apk", install.getData().getPath());
		assertTrue(new File("/sdcard/yiban/apk/half.apk").length() > 0);
	}

	@Test
	public void theFirstCasualAfterAFreshStartShowsTheArHelpOnce() {
		// The welcome screen runs first so the AR help is still due. Its guide intent is taken off
		// the queue here, so later next() calls see only intents started by the clicks.
		Robolectric.buildActivity(WelcomeActivity.class).setup();// the app's first run
		assertEquals(StartGuideActivity.class.getName(), next().getComponent().getClassName());
		HomeFragment home = (HomeFragment) hub().getSupportFragmentManager().findFragmentById(R.id.layout_root);
		home.indexGridViewAdapter.getView(2, null, null).performClick();// 随手拍
		Intent help = next();
		assertEquals(ARHelpActivity.class.getName(), help.getComponent().getClassName());
		Activity helpScreen = start(ARHelpActivity.class, help);
		// Seven taps on the help screen's root must end with the AR screen started. The second tap
		// on the home cell then goes straight to AR.
		for (int i = 0; i < 7; i++) {
			helpScreen.findViewById(R.id.layout_root).performClick();
		}
		assertEquals(ARActivity.class.getName(), next().getComponent().getClassName());
		home.indexGridViewAdapter.getView(2, null, null).performClick();
		assertEquals(ARActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void homeShowsTheServersSectionsAndABannerOpensItsScreen() {
		TabHostActivity hub = hub();
		String text = screenText(hub);
		// On failure, the message names the section or theme string that is missing from the home
		// screen text.
		for (String s : new String[] { "最美情侣", "七日之约", "天安门广场", "城市天际线", "火热进行中", "已结束" }) {
			assertTrue(s, text.contains(s));
		}
		ViewPager banner = (ViewPager) hub.findViewById(R.id.viewpager_index_banner);
		// The server supplies four banner pages; tapping the first must open ClassActivity with
		// class_id 1.
		assertEquals(4, banner.getAdapter().getCount());
		banner.getChildAt(0).performClick();
		Intent open = next();
		assertEquals(ClassActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1", open.getStringExtra("class_id"));
	}

	@Test
	public void aRewardThemeWithExplainTextOpensItsExplainPage() {
		// layout_root_04 holds one child per reward theme, and the loop finds two by their names,
		// so theme order does not matter. The theme with explain text opens
		// WebViewExplainActivity, while the other opens ThemeRewardsActivity directly.
		ViewGroup rewards = (ViewGroup) hub().findViewById(R.id.layout_root_04);
		View lovers = null, skyline = null;
		for (int i = 0; i < rewards.getChildCount(); i++) {
			String name = ((TextView) rewards.getChildAt(i).findViewById(R.id.txt_rewards_theme)).getText().toString();
			if (name.equals("最美情侣")) lovers = rewards.getChildAt(i);
			if (name.equals("城市天际线")) skyline = rewards.getChildAt(i);
		}
		lovers.performClick();
		Intent open = next();
		assertEquals(WebViewExplainActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("3", open.getStringExtra("theme_id"));
		Activity explain = start(WebViewExplainActivity.class, open);
		String url = shadowOf((WebView) explain.findViewById(R.id.web_view)).getLastLoadedUrl();
		// The URL is only prefix-matched, so further query parameters after act=1 still pass.
		assertTrue(url, url.startsWith(server.url() + ApiSite.half_theme_detail + "?theme_id=3&act=1"));
		explain.findViewById(R.id.txt_goto).performClick();
		assertTrue(explain.isFinishing());
		Intent join = next();
		assertEquals(ThemeRewardsActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("3", join.getStringExtra("theme_id"));
		skyline.performClick();
		assertEquals(ThemeRewardsActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void hotAndNewFeedsPageWithIsnext() {
		// Hot and new feeds are one activity told apart by the url and type extras.
		Intent hot = new Intent(context, HotAndNewActivity.class).putExtra("url", ApiSite.half_home).putExtra("type", "hot");
		Activity a = start(HotAndNewActivity.class, hot);
		settle();
		assertTrue(screenText(a).contains("热门"));
		assertEquals("1", rows((ListView) a.findViewById(R.id.listViewWithAutoLoad)).getDatas().get(0).left_photo_id);// most liked

		a = newFeed();
		assertTrue(screenText(a).contains("最新"));
		ListView lv = (ListView) a.findViewById(R.id.listViewWithAutoLoad);
		// The first page holds ten rows. After the scroll, the list must hold more rows, and the
		// adapter's page must read 3.
		assertEquals(10, rows(lv).getCount());
		scrollToEnd(lv);
		settle();
		List<LeftPhoto> datas = rows(lv).getDatas();
		assertTrue(datas.size() > 10);
		assertEquals(3, rows(lv).getPage());
		// left_photo_time2 is compared as a string, so this newest-first check holds only while
		// the times are text that sorts in time order.
		for (int i = 1; i < datas.size(); i++) {
			assertTrue(datas.get(i - 1).left_photo_time2.compareTo(datas.get(i).left_photo_time2) >= 0);// newest first
		}
	}

	@Test
	public void followingFeedAndItsThreeFilters() {
		TabHostActivity hub = hub();
		// layout_tab_02 swaps FocusFragment into the same layout_root container.
		hub.findViewById(R.id.layout_tab_02).performClick();
		settle();
		FocusFragment focus = (FocusFragment) hub.getSupportFragmentManager().findFragmentById(R.id.layout_root);
		for (LeftPhoto p : focus.adapter.getDatas()) {
			// String.contains accepts any substring of "123", such as "12" or "23", not only "1",
			// "2" and "3".
			assertTrue(p.left_photo_userID, "123".contains(p.left_photo_userID));// mine and those I follow (2, 3)
		}
		String[] filters = { "已拼", "未拼", "全部" };
		int[] ids = { R.id.txt_02, R.id.txt_03, R.id.txt_01 };
		// Each pass reopens the filter popup, checks the label at position f and taps it. Pass 0
		// expects every row to have right halves, pass 1 expects none, and pass 2 only needs a
		// non-empty list.
		for (int f = 0; f < 3; f++) {
			hub.findViewById(R.id.layout_select_dir).performClick();
			TextView choice = (TextView) focus.popupWindow.getContentView().findViewById(ids[f]);
			assertEquals(filters[f], choice.getText().toString());
			choice.performClick();
			settle();
			assertFalse(focus.adapter.getDatas().isEmpty());
			for (LeftPhoto p : focus.adapter.getDatas()) {
				if (f < 2) assertEquals(f == 0, p.getRight_photo().size() > 0);
			}
		}
	}

	@Test
	public void aClassFeedWithItsHeaderAndItsExplainPage() {
		// Opened with only class_id 1, the page must load the class note URL ending in
		// &class=1&act=1. Its goto button finishes it and starts the ClassActivity built from
		// next().
		Activity explain = start(WebViewExplainActivity.class, new Intent(context, WebViewExplainActivity.class).putExtra("class_id", "1"));
		String url = shadowOf((WebView) explain.findViewById(R.id.web_view)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(server.url() + ApiSite.half_home_class_detail_note) && url.endsWith("&class=1&act=1"));
		explain.findViewById(R.id.txt_goto).performClick();
		assertTrue(explain.isFinishing());

		ClassActivity c = start(ClassActivity.class, next());
		settle();
		assertTrue(screenText(c).contains("晚霞收集计划"));
		assertTrue(screenText(c).contains("拍下你看到的晚霞"));// the header
		assertEquals(View.VISIBLE, c.findViewById(R.id.addHalf).getVisibility());
		assertEquals(3, c.adapter.getDatas().size());
		for (LeftPhoto p : c.adapter.getDatas()) {
			assertTrue("201 202 203".contains(p.left_photo_id));// the photos of class 1
		}
	}

	@Test
	public void aPhotosDetailAndAMissingIdClosesWithTheAppsToast() {
		// Opened on left photo 1 and right half 2, the detail must list half 2 first and show a
		// like count of 4.
		MessageRes res = new MessageRes();
		res.setLeft_photo_ID("1");
		res.setRight_photo_ID("2");
		PhotoDetailActivity d = start(PhotoDetailActivity.class, new Intent(context, PhotoDetailActivity.class).putExtra("messageRes", res));
		settle();
		LeftPhoto p = d.adapter.getDatas().get(0);
		assertEquals("2", p.getRight_photo().get(0).getRight_photo_id());// the right half it was opened on comes first
		assertEquals("4", d.loveCount.getText().toString());// likes of the photo and its right halves
		assertTrue(screenText(d).contains("今天的晚霞"));

		// An empty MessageRes carries no photo id. The toast and finish happen during setup, so no
		// settle() is needed.
		PhotoDetailActivity gone = start(PhotoDetailActivity.class, new Intent(context, PhotoDetailActivity.class).putExtra("messageRes", new MessageRes()));
		assertEquals(context.getString(R.string.date_is_delete), ShadowToast.getTextOfLatestToast());
		assertTrue(gone.isFinishing());
	}

	@Test
	public void allRightHalvesOfAPhoto() {
		// Only a left id is set, so the detail opens on the photo itself.
		MessageRes res = new MessageRes();
		res.setLeft_photo_ID("1");
		PhotoDetailActivity d = start(PhotoDetailActivity.class, new Intent(context, PhotoDetailActivity.class).putExtra("messageRes", res));
		settle();
		ListView lv = (ListView) d.findViewById(R.id.listViewWithAutoLoad);
		scrollToEnd(lv);
		// After layout, getChildAt(0) is a real row. Its more button opens the adapter's dialog,
		// whose img_attention_move item starts PhotoAllActivity.
		lv.getChildAt(0).findViewById(R.id.layout_bar_04).performClick();// the row's "more"
		d.adapter.dialog.findViewById(R.id.img_attention_move).performClick();
		PhotoAllActivity all = start(PhotoAllActivity.class, next());
		GridView grid = (GridView) all.findViewById(R.id.gridView);
		// The grid holds photo 1's two right halves; tapping position 1 must reopen the detail on
		// left 1 with right 2.
		assertEquals(2, grid.getAdapter().getCount());
		grid.getAdapter().getView(1, null, grid).performClick();
		MessageRes opened = (MessageRes) next().getSerializableExtra("messageRes");
		assertEquals("1", opened.getLeft_photo_ID());
		assertEquals("2", opened.getRight_photo_ID());
	}

	@Test
	public void noFollowsShowsTheEmptyLayout() {
		// Removing user 1's follows must make the following tab show layout_nofocus with the
		// hub_no_focus text.
		synchronized (server.store()) {
			server.store().remove("follow", "from", "1");
		}
		TabHostActivity hub = hub();
		hub.findViewById(R.id.layout_tab_02).performClick();
		settle();
		assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_nofocus).getVisibility());
		assertTrue(screenText(hub).contains(context.getString(R.string.hub_no_focus)));
	}

	@Test
	public void feedsLeaveOutAPhotoTheUserHid() {
		// The newest feed's first photo is hidden for user 1 in the store, and a feed opened
		// afterwards must leave it out.
		String first = rows((ListView) newFeed().findViewById(R.id.listViewWithAutoLoad)).getDatas().get(0).left_photo_id;
		synchronized (server.store()) {
			server.store().insert("hidden", "userID", "1", "leftID", first);
		}
		for (LeftPhoto p : rows((ListView) newFeed().findViewById(R.id.listViewWithAutoLoad)).getDatas()) {
			assertNotEquals(first, p.left_photo_id);
		}
	}

	@Test
	public void backTwiceLeavesTheHub() {
		TabHostActivity hub = hub();
		// The first back press only shows the leaft toast and keeps the hub open; the second press
		// finishes it.
		hub.onBackPressed();
		assertEquals(context.getString(R.string.leaft), ShadowToast.getTextOfLatestToast());
		assertFalse(hub.isFinishing());
		hub.onBackPressed();
		assertTrue(hub.isFinishing());
	}
}
