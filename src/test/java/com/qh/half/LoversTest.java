package com.qh.half;

import android.app.Activity;
import android.content.Intent;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.activity.v3.CoteLoversActivity;
import com.qh.half.activity.v3.NoticeLoversActivity;
import com.qh.half.activity.v3.SearchLoversActivity;
import com.qh.half.activity.v3.SetCoteLoversActivity;
import com.qh.half.activity.v3.WeekLoversActivity;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.utils.ApiSite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import unnamed.SearchLoversRefreshListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lovers: lovers home and billboard, apply / accept / refuse / cancel, the couple page and its settings. */
public class LoversTest extends AppTestBase {

	/** Starts the activity the given one started last, as Android would. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The row of a list (headers aside) that shows text, then the view id inside that row (0: the row). */
	static View inRow(Activity a, String text, int id) {
		View row = rowOf(a.getWindow().getDecorView(), text);
		assertTrue("no row with " + text, row != null);
		return id == 0 ? row : row.findViewById(id);
	}

	private static View rowOf(View v, String text) {
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			shadowOf(list).populateItems();
			for (int i = 0; i < list.getChildCount(); i++) {
				if (list.getFirstVisiblePosition() + i < list.getHeaderViewsCount()) continue;
				if (screenTextOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View hit = rowOf(((ViewGroup) v).getChildAt(i), text);
				if (hit != null) return hit;
			}
		}
		return null;
	}

	/** What the screen shows, list rows included. */
	static String shown(Activity a) {
		rowOf(a.getWindow().getDecorView(), "\u0000");
		return screenText(a);
	}

	static String screenTextOf(View v) {
		StringBuilder sb = new StringBuilder();
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(screenTextOf(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	private SearchLoversActivity search(String keyword) {
		SearchLoversActivity a = Robolectric.buildActivity(SearchLoversActivity.class).setup().get();
		settle();
		if (keyword != null) {
			((EditText) a.findViewById(R.id.edit_search)).setText(keyword);
			a.findViewById(R.id.txt_serach).performClick();
			settle();
		}
		return a;
	}

	private Map<String, String> relationOf(String user) {
		for (Map<String, String> pair : server.store().table("lovers")) {
			if (user.equals(pair.get("left_userID")) || user.equals(pair.get("right_userID"))) return pair;
		}
		return null;
	}

	@Test
	public void loversHomeAndBillboard() throws Exception {
		WeekLoversActivity week = Robolectric.buildActivity(WeekLoversActivity.class).setup().get();
		settle();
		String text = screenText(week);
		assertTrue(text, text.contains("苏晴") && text.contains("王大壮") && text.contains("寻找另一半"));
		assertFalse(text.contains("我们的小窝"));

		week.findViewById(R.id.txt_lovers_week_billboard).performClick();
		Activity board = next(week);
		settle();
		assertTrue(board instanceof NoticeLoversActivity);
		assertTrue(screenText(board), screenText(board).contains("苏晴 ❤ 王大壮") && screenText(board).contains("热恋指数  3"));

		// both "about" entries, the lovers home's and the profile's, show the theme's page from the server
		week.findViewById(R.id.txt_lovers_week_about).performClick();
		OthersCerterActivity profile = Robolectric.buildActivity(OthersCerterActivity.class,
				new Intent(context, OthersCerterActivity.class).putExtra("USERID", "1")).setup().get();
		settle();
		((UserCenterV3Fragment) profile.getSupportFragmentManager().findFragmentById(R.id.layout_root)).loversIntroduction.performClick();
		for (Activity from : new Activity[] { week, profile }) {
			Activity about = next(from);
			String url = shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl();
			assertTrue(url, url.startsWith(server.url() + ApiSite.half_theme_detail + "?theme_id=3&act=1&user_id=1&"));
			try (InputStream page = new URL(url).openStream()) {
				assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("每周热恋指数最高的一对情侣当选最美情侣"));
			}
		}

		week.findViewById(R.id.txt_lovers_week_found).performClick();
		Activity invite = next(week);
		invite.findViewById(R.id.btn_start).performClick();
		assertTrue(next(invite) instanceof SearchLoversActivity);
	}

	@Test
	public void theCoupleTapsTheirOwnHeadAndTheirGear() {
		login("3");
		WeekLoversActivity week = Robolectric.buildActivity(WeekLoversActivity.class).setup().get();
		settle();
		week.findViewById(R.id.img_lovers_left_user_head).performClick();
		assertNull(shadowOf(week).getNextStartedActivity());
		CoteLoversActivity cote = Robolectric.buildActivity(CoteLoversActivity.class, new Intent().putExtra("lovers_id", "1")).setup().get();
		settle();
		View gear = cote.findViewById(R.id.img_icon);
		assertTrue(gear.isEnabled());
		gear.performClick();
		assertTrue(next(cote) instanceof SetCoteLoversActivity);
	}

	@Test
	public void aBillboardRowOpensThatCouplesPage() {
		NoticeLoversActivity board = Robolectric.buildActivity(NoticeLoversActivity.class).setup().get();
		settle();
		inRow(board, "苏晴 ❤ 王大壮", 0).performClick();
		Activity cote = next(board);
		settle();
		assertEquals("1", cote.getIntent().getStringExtra("lovers_id"));
		assertTrue(shown(cote), shown(cote).contains("一起看遍世界") && shown(cote).contains("海边的另一半"));
	}

	@Test
	public void applyAndTheOtherAccepts() {
		SearchLoversActivity mine = search("陈一凡");
		inRow(mine, "陈一凡", R.id.txt_lovers_search_apply).performClick();
		settle();
		assertEquals("0", relationOf("1").get("state"));
		assertTrue(screenText(mine).contains("取消申请"));

		login("2");
		SearchLoversActivity hers = search(null);
		hers.findViewById(R.id.txt_lovers_search_agree).performClick();
		settle();
		assertEquals("你们已经是情侣了", ShadowToast.getTextOfLatestToast());
		Map<String, String> pair = relationOf("2");
		assertEquals("1", pair.get("state"));

		Intent intent = new Intent().putExtra("lovers_id", pair.get("id"));
		CoteLoversActivity cote = Robolectric.buildActivity(CoteLoversActivity.class, intent).setup().get();
		settle();
		assertTrue(screenText(cote), screenText(cote).contains("林小夏") && screenText(cote).contains("陈一凡"));
	}

	@Test
	public void theOtherRefusesThenAnApplyIsCancelled() {
		inRow(search("陈一凡"), "陈一凡", R.id.txt_lovers_search_apply).performClick();
		settle();
		login("2");
		search(null).findViewById(R.id.txt_lovers_search_cancel).performClick();
		settle();
		assertEquals("已拒绝申请", ShadowToast.getTextOfLatestToast());
		assertNull(relationOf("1"));

		login("1");
		SearchLoversActivity again = search("陈一凡");
		inRow(again, "陈一凡", R.id.txt_lovers_search_apply).performClick();
		settle();
		login("2");
		SearchLoversActivity hers = search(null);
		assertEquals(1, hers.listView.getHeaderViewsCount());
		login("1");
		again.findViewById(R.id.txt_lovers_search_cancelapply).performClick();
		settle();
		assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
		assertNull(relationOf("1"));
		// her open screen, pulled to refresh, no longer offers the cancelled request
		login("2");
		new SearchLoversRefreshListener(hers).onRefresh();
		settle();
		assertEquals(0, hers.listView.getHeaderViewsCount());
	}

	@Test
	public void aPairedUserCannotBeAskedAndAnEmptySearchIsRefused() {
		SearchLoversActivity a = search(null);
		a.findViewById(R.id.txt_serach).performClick();
		assertEquals("请输入一半号或用户名", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.edit_search)).setText("苏晴");
		a.findViewById(R.id.txt_serach).performClick();
		settle();
		assertEquals(View.VISIBLE, inRow(a, "苏晴", R.id.txt_lovers_search_tohand).getVisibility());
		assertEquals(View.GONE, inRow(a, "苏晴", R.id.txt_lovers_search_apply).getVisibility());
	}

	@Test
	public void couplePageVoteAndASecondVoteRefused() {
		Intent intent = new Intent().putExtra("lovers_id", "1");
		CoteLoversActivity first = Robolectric.buildActivity(CoteLoversActivity.class, intent).setup().get();
		CoteLoversActivity second = Robolectric.buildActivity(CoteLoversActivity.class, intent).setup().get();
		settle();
		assertTrue(screenText(first).contains("赞 1") && screenText(first).contains("一起看遍世界"));
		assertEquals(2, first.adapter.getDatas().size());
		first.findViewById(R.id.layout_lovers_vote).performClick();
		settle();
		assertTrue(screenText(first).contains("已赞"));
		assertTrue(server.store().has("lovers_vote", "userID", "1", "loversID", "1"));

		second.findViewById(R.id.layout_lovers_vote).performClick();
		settle();
		assertEquals("重复", ShadowToast.getTextOfLatestToast());
		assertEquals(2, server.store().where("lovers_vote", "loversID", "1").size());
	}

	@Test
	public void editCoupleSignatureAndBackground() throws Exception {
		login("3");
		Intent intent = new Intent().putExtra("lovers_id", "1").putExtra("str_content", "一起看遍世界").putExtra("photo_url", "");
		ActivityController<SetCoteLoversActivity> c = Robolectric.buildActivity(SetCoteLoversActivity.class, intent).setup();
		SetCoteLoversActivity set = c.get();
		EditText sign = (EditText) set.findViewById(R.id.ed_lovers_sign_content);
		sign.setText("  ");
		set.findViewById(R.id.txt_top_right).performClick();
		assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals("一起看遍世界", server.store().find("lovers", "1").get("content"));

		// the cropped picture comes back to the screen, which uploads it
		File crop = new File("/sdcard/yiban/images/pic_crop.jpg");
		crop.getParentFile().mkdirs();
		Files.write(crop.toPath(), new byte[] {1, 2, 3});
		SM.spSaveBoolean(context, "need_crop", true);
		c.pause().resume();
		settle();
		assertTrue(server.store().find("lovers", "1").get("photo").contains("/files/"));
		assertFalse(server.store().find("lovers", "1").get("photo").contains("lovers1.jpg"));

		sign.setText("海边的家");
		set.findViewById(R.id.txt_top_right).performClick();
		settle();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("海边的家", server.store().find("lovers", "1").get("content"));
		assertTrue(set.isFinishing());
	}
}
