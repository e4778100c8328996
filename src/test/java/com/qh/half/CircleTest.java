/*
 * Robolectric tests of the circle screens, run as user 1 against the seed data unless a test logs
 * in as someone else. Each test opens a screen, clicks views and calls settle so the HTTP replies
 * arrive. It then checks the shown text, the adapter contents in id order, toasts, the server
 * store or the activity started next. inRow, next and shown come from LoversTest. Some tests
 * change the store between loads to reproduce content deleted while a screen is open.
 */
package com.qh.half;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.half.activity.v3.DetailsTrifleGridViewLadyBroActivity;
import com.qh.half.activity.v3.DetailsTrifleLadyBroActivity;
import com.qh.half.activity.v3.DetailsTrifleListViewLadyBroActivity;
import com.qh.half.activity.v3.FoundLadyBroActivity;
import com.qh.half.activity.v3.LadyBroActivity;
import com.qh.half.activity.v3.SearchLadyBroActivity;
import com.qh.half.activity.v3.SetTrifleLadyBroActivity;
import com.qh.half.model.LeftPhoto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DetailsTrifleLadyBroRefreshListener;

import static com.qh.half.LoversTest.inRow;
import static com.qh.half.LoversTest.next;
import static com.qh.half.LoversTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Circles: browse, search mine and all, create, view in list and grid modes, edit and delete. */
public class CircleTest extends AppTestBase {

	/**
	 * Turns loaded photos into their left_photo_id values, so the order of a list can be compared
	 * as a string such as "[312, 313, 314]".
	 */
	private static List<String> ids(List<LeftPhoto> photos) {
		List<String> ids = new ArrayList<>();
		for (LeftPhoto p : photos) ids.add(p.left_photo_id);
		return ids;
	}

	private LadyBroActivity home() {
		// The settle inside home lets the circle lists arrive before any check runs.
		LadyBroActivity home = Robolectric.buildActivity(LadyBroActivity.class).setup().get();
		settle();
		return home;
	}

	@Test
	public void browseCirclesAndSearchMineAndAll() {
		LadyBroActivity home = home();
		String text = shown(home);
		assertTrue(text, text.contains("分享周末出游的照片") && text.contains("推荐圈子") && text.contains("最新圈子"));
		// The circle's row shows its item count: three for this seed circle, the same three ids
		// its grid lists in a later test.
		assertEquals("已经产生3条内容", ((TextView) inRow(home, "闺蜜下午茶", R.id.txt_ladybro_trifle_content)).getText());

		home.findViewById(R.id.txt_ladybro_found2).performClick();
		Activity mine = next(home);
		settle();
		assertTrue(shown(mine).contains("我的圈子") && shown(mine).contains("健身打卡"));
		// The mine list is limited to user 1's circles: one of theirs is shown and a circle they
		// are not in is absent.
		assertFalse(shown(mine).contains("闺蜜下午茶"));

		home.findViewById(R.id.txt_ladybro_move).performClick();
		Activity all = next(home);
		settle();
		assertTrue(shown(all).contains("所有圈子") && shown(all).contains("健身打卡") && shown(all).contains("周末去哪儿"));
		((EditText) all.findViewById(R.id.edit_search)).setText("健身");
		all.findViewById(R.id.txt_serach).performClick();
		settle();
		assertTrue(shown(all).contains("健身打卡"));
		assertFalse(shown(all).contains("周末去哪儿"));
	}

	@Test
	public void circlesWithoutACoverPhotoAreStillListed() {
		// The store is changed before home() runs, so the very first load already sees empty
		// photos.
		for (Map<String, String> topic : server.store().table("topic")) topic.put("photo", "");// none makes the pager
		LadyBroActivity home = home();
		String text = shown(home);
		assertTrue(text, text.contains("推荐圈子") && text.contains("健身打卡"));
		home.findViewById(R.id.txt_ladybro_found2).performClick();
		assertTrue(next(home) instanceof SearchLadyBroActivity);
	}

	@Test
	public void createCircleRefusesBadFieldsThenShowsInMyCircles() {
		FoundLadyBroActivity found = Robolectric.buildActivity(FoundLadyBroActivity.class).setup().get();
		EditText name = (EditText) found.findViewById(R.id.ed_ladybro_found_title);
		EditText content = (EditText) found.findViewById(R.id.ed_ladybro_found_content);
		found.findViewById(R.id.txt_found).performClick();
		assertEquals("名称和说明不能为空", ShadowToast.getTextOfLatestToast());
		// Eleven characters is one over the 10-character limit the toast names. The store check
		// below shows that no create request was sent.
		name.setText("一二三四五六七八九十一");
		content.setText("晒猫");
		found.findViewById(R.id.txt_found).performClick();
		assertEquals("相册名10个字以内", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().where("topic", "name", "一二三四五六七八九十一").isEmpty());

		name.setText("猫咪俱乐部");
		found.findViewById(R.id.txt_found).performClick();
		settle();
		// Exactly one row, owned by user 1, shows that a single create request reached the server.
		assertEquals(1, server.store().where("topic", "name", "猫咪俱乐部", "owner_id", "1").size());
		assertTrue(found.isFinishing());
		// After creating a circle the screen finishes and opens the camera screen; only the end of
		// the class name is compared.
		assertTrue(shadowOf(found).getNextStartedActivity().getComponent().getClassName().endsWith("Camera2Activity"));

		SearchLadyBroActivity mine = Robolectric.buildActivity(SearchLadyBroActivity.class,
				new Intent().putExtra("tip", "1")).setup().get();
		settle();
		assertTrue(shown(mine).contains("猫咪俱乐部"));
	}

	@Test
	public void viewCircleInListAndGridModes() {
		LadyBroActivity home = home();
		inRow(home, "周末去哪儿", 0).performClick();
		DetailsTrifleListViewLadyBroActivity list = (DetailsTrifleListViewLadyBroActivity) next(home);
		settle();
		assertEquals("周末去哪儿", list.titleView.getText().toString());
		assertEquals("[311]", ids(list.adapter.getDatas()).toString());
		// For user 1 on this circle, the list screen keeps rightButton hidden.
		assertEquals(android.view.View.GONE, list.rightButton.getVisibility());

		inRow(home, "闺蜜下午茶", 0).performClick();
		DetailsTrifleGridViewLadyBroActivity grid = (DetailsTrifleGridViewLadyBroActivity) next(home);
		settle();
		assertEquals("[312, 313, 314]", ids(grid.adapter.getDatas()).toString());
		grid.findViewById(R.id.txt_details_trifle_new).performClick();
		settle();
		// The newest-first button reverses the order, so 312, 313, 314 becomes 314, 313, 312.
		assertEquals("[314, 313, 312]", ids(grid.adapter.getDatas()).toString());
	}

	@Test
	public void aRefreshInGridModeReloadsTheFirstPage() {
		DetailsTrifleLadyBroActivity circle = Robolectric.buildActivity(DetailsTrifleLadyBroActivity.class,
				new Intent().putExtra("topic_id", "2").putExtra("list_mode", "2")).setup().get();
		settle();
		assertEquals("[312, 313, 314]", ids(circle.gridAdapter.getDatas()).toString());
		server.store().remove("left", "id", "314");// its author deletes it meanwhile
		// The refresh listener is called directly, as a pull would call it. It must reload page
		// one rather than append, so the deleted 314 drops out and 312, 313 remain.
		new DetailsTrifleLadyBroRefreshListener(circle).onRefresh();
		settle();
		assertEquals("[312, 313]", ids(circle.gridAdapter.getDatas()).toString());
	}

	@Test
	public void theCameraOfACircleDeletedMeanwhileDoesNothing() {
		LadyBroActivity home = home();
		server.store().remove("topic", "id", "2");// its owner deletes it while the list is open
		inRow(home, "闺蜜下午茶", 0).performClick();
		DetailsTrifleGridViewLadyBroActivity grid = (DetailsTrifleGridViewLadyBroActivity) next(home);
		settle();
		grid.findViewById(R.id.img_camera).performClick();
		// A null next start means the camera click started no screen for the deleted circle.
		assertNull(shadowOf(grid).getNextStartedActivity());
	}

	@Test
	public void ownerEditsThenDeletesACircle() {
		// Logs in as user 3, the account this test uses to edit and delete topic 2.
		login("3");
		DetailsTrifleGridViewLadyBroActivity grid = Robolectric.buildActivity(DetailsTrifleGridViewLadyBroActivity.class,
				new Intent().putExtra("topic_id", "2")).setup().get();
		settle();
		grid.menuButton.performClick();
		SetTrifleLadyBroActivity set = (SetTrifleLadyBroActivity) next(grid);
		EditText descrip = (EditText) set.findViewById(R.id.ed_ladybro_sign_content);
		assertEquals("我们的下午茶时光", descrip.getText().toString());
		descrip.setText("");
		set.findViewById(R.id.txt_top_right).performClick();
		// An empty description is refused on the device before any request is made, so no settle
		// is needed.
		assertEquals("介绍不能为空", ShadowToast.getTextOfLatestToast());
		descrip.setText("每周六下午见");
		set.findViewById(R.id.txt_top_right).performClick();
		settle();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("每周六下午见", server.store().find("topic", "2").get("descrip"));

		grid.menuButton.performClick();
		set = (SetTrifleLadyBroActivity) next(grid);
		set.findViewById(R.id.txt_set_trifle_ladybro_cancel).performClick();
		// txt_01 is the confirm button of the delete dialog. After the delete, both the settings
		// screen and the grid behind it must finish.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_01).performClick();
		settle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertNull(server.store().find("topic", "2"));
		assertTrue(set.isFinishing() && grid.isFinishing());
	}
}
