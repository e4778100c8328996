/*
 * Robolectric tests of the anonymous 7-day pairing screens, run against the test server from
 * AppTestBase. Each test seeds or reads the server's store directly, opens screens with open or
 * next, and drives them by clicking views and dialog entries. click waits with settle after every
 * tap, so the app's HTTP replies are already applied when the asserts run. login switches the
 * acting user partway through a test, while screens opened earlier stay alive and make their later
 * requests as the new user. Row and text helpers read the listViewWithAutoLoad list, skipping its
 * header views.
 */
package com.qh.half;

import android.app.Activity;
import android.content.Intent;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.activity.camera.CarmerFilterActivity;
import com.qh.half.activity.camera.ChoosePicShapeActivity;
import com.qh.half.activity.camera.Upload2Activity;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v3.ApplyListSecretActivity;
import com.qh.half.activity.v3.EvaluateSecretActivity;
import com.qh.half.activity.v3.ReportSecretActivity;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.activity.v3.SetPersonSecretActivity;
import com.qh.half.activity.v3.TaskSecretActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import halfserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The anonymous 7-day pairing (SecretActivity and the screens it opens). */
public class SecretTest extends AppTestBase {

	@Before
	public void position() {
		SM.spSaveString(context, "user_latitude", "39.90");
		SM.spSaveString(context, "user_longitude", "116.40");
	}

	private <T extends Activity> T open(Class<T> cls, Intent i) {
		// setClass points the intent at cls, so a bare new Intent() works, and an intent taken
		// from a started activity is checked by next. settle lets the screen's startup requests
		// answer before the screen is returned.
		T a = Robolectric.buildActivity(cls, i.setClass(context, cls)).setup().get();
		settle();
		return a;
	}

	/** The activity the given one started last, created and shown. */
	private <T extends Activity> T next(Activity from, Class<T> cls) {
		// getNextStartedActivity consumes the intent, so each started screen can be taken only
		// once. The class check fails early with a clear message.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return open(cls, i);
	}

	private void click(View v) {
		v.performClick();
		settle();
	}

	/** A view of the dialog shown last. */
	private static View inDialog(int id) {
		// Dialog entries are reached through the latest dialog, so a click on one must follow the
		// click that opened that dialog.
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	/** The list row (headers aside) showing text, and everything the screen shows, rows included. */
	private static View row(Activity a, String text) {
		ListView list = a.findViewById(R.id.listViewWithAutoLoad);
		// populateItems makes the ListView create its row views under Robolectric. The loop then
		// treats child index as list position, starting past the headers, which holds while the
		// list shows from its top.
		shadowOf(list).populateItems();
		for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
			if (textOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
		}
		throw new AssertionError("no row with " + text + " in " + textOf(list));
	}

	private static String textOf(View v) {
		if (v.getVisibility() != View.VISIBLE) return "";
		// Hidden subtrees add nothing. Each text is followed by " | ", so a test can match a whole
		// name such as "神秘人5 |" without also hitting "神秘人15 |".
		String s = v instanceof TextView ? ((TextView) v).getText() + " | " : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += textOf(((ViewGroup) v).getChildAt(i));
		return s;
	}

	private static void inOrder(String text, String... names) {
		for (int i = 1; i < names.length; i++) {
			// Each name must appear, and its first occurrence must come before the first
			// occurrence of the next name. With names a, b, c the checks are a before b, then b
			// before c.
			assertTrue(text, text.indexOf(names[i - 1]) >= 0 && text.indexOf(names[i - 1]) < text.indexOf(names[i]));
		}
	}

	/** The pairing home, its list (and header) laid out. */
	private SecretActivity home() {
		SecretActivity a = open(SecretActivity.class, new Intent().putExtra("title", "一周恋人"));
		listText(a);
		return a;
	}

	private static String listText(Activity a) {
		ListView list = a.findViewById(R.id.listViewWithAutoLoad);
		shadowOf(list).populateItems();
		return textOf(list);
	}

	/** User 2 asks user 1, who accepts in the inbox; returns the pairing. */
	private Map<String, String> paired() {
		// The application from user 2 to user 1 is put straight into the store rather than sent
		// through the app, so the inbox opens with it pending.
		server.store().insert("beau_apply", "id", "", "from_user_id", "2", "to_user_id", "1", "beau_id", "", "time", "2016-06-01 10:00:00");
		ApplyListSecretActivity inbox = open(ApplyListSecretActivity.class, new Intent());
		click(row(inbox, "夜行的猫").findViewById(R.id.btn_secret_apply_apply));
		// txt_01 is the confirming entry of the dialog the accept button opens.
		click(inDialog(R.id.txt_01));
		List<Map<String, String>> pairs = server.store().table("beau");
		// The newest "beau" row is the pairing just created. Tests later call put on this map to
		// change the pairing on the server, which relies on the store returning its live rows.
		return pairs.get(pairs.size() - 1);
	}

	private TaskSecretActivity tasks(Map<String, String> pair) {
		return open(TaskSecretActivity.class, new Intent().putExtra("beau_id", pair.get("id")));
	}

	@Test
	public void homeListsPeopleSortedAndFiltered() {
		SecretActivity a = home();
		// Default order of the home list before any sort or filter is chosen.
		inOrder(listText(a), "神秘人1", "夜行的猫", "雨后彩虹", "北方的风");

		click(a.findViewById(R.id.txt_secret_sort));
		// Sorting by impression reorders the people.
		click(inDialog(R.id.txt_impression));
		inOrder(listText(a), "夜行的猫", "北方的风", "雨后彩虹");

		click(a.findViewById(R.id.txt_secret_screen));
		// The girls-only filter keeps 雨后彩虹 and drops the two rows asserted absent.
		click(inDialog(R.id.txt_girl));
		String text = listText(a);
		assertTrue(text, text.contains("雨后彩虹"));
		assertFalse(text, text.contains("夜行的猫") || text.contains("北方的风"));
	}

	@Test
	public void applyToAPersonAndSeeItFromMe() {
		SecretActivity a = home();
		click(row(a, "北方的风"));
		TextView couple = (TextView) inDialog(R.id.txt_secret_couple);
		click(couple);
		assertEquals("已申请", couple.getText().toString());
		// Tapping 北方的风 stored an application from user 1 to user 4 with no pairing attached yet.
		assertTrue(server.store().has("beau_apply", "from_user_id", "1", "to_user_id", "4", "beau_id", ""));

		click(a.findViewById(R.id.img_secret_news));
		ApplyListSecretActivity list = next(a, ApplyListSecretActivity.class);
		click(list.findViewById(R.id.txt_secret_applylist_2));
		// row throws when 北方的风 is missing, so this lookup is the check that the sent application
		// is listed.
		row(list, "北方的风");
	}

	@Test
	public void acceptingOneLeavesTheOthersPending() {
		server.store().insert("beau_apply", "id", "", "from_user_id", "3", "to_user_id", "1", "beau_id", "", "time", "2016-06-01 09:00:00");
		server.store().insert("beau_apply", "id", "", "from_user_id", "2", "to_user_id", "1", "beau_id", "", "time", "2016-06-01 10:00:00");
		ApplyListSecretActivity inbox = open(ApplyListSecretActivity.class, new Intent());
		click(row(inbox, "夜行的猫").findViewById(R.id.btn_secret_apply_apply));
		click(inDialog(R.id.txt_01));
		String text = listText(inbox);
		// Accepting 夜行的猫 removes that request from the inbox, while the older one from 雨后彩虹 stays.
		assertTrue(text, text.contains("雨后彩虹") && !text.contains("夜行的猫"));
	}

	@Test
	@Config(qualifiers = "w360dp-h4000dp")
	public void theInboxEndBringsItsNextPage() {
		// Users 5 to 15 each apply to user 1, giving eleven more requests than the seed.
		for (int i = 5; i <= 15; i++) {
			server.store().insert("user", "id", "" + i, "name", "用户" + i, "sex", "1");
			server.store().insert("beau_apply", "id", "", "from_user_id", "" + i, "to_user_id", "1", "beau_id", "", "time", "2016-06-01 10:00:00");
		}
		ApplyListSecretActivity inbox = open(ApplyListSecretActivity.class, new Intent());
		// Reporting an idle scroll at the list's end is what triggers loading the next page.
		inbox.listView.onScrollStateChanged(inbox.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		String text = listText(inbox);
		// Both the first and the last added applicant appear under their anonymous names, so the
		// second page was appended. The " |" suffix keeps "神秘人5" from matching inside "神秘人15".
		assertTrue(text, text.contains("神秘人15 |") && text.contains("神秘人5 |"));
	}

	@Test
	public void theOtherAcceptsAndBothSeeTheTasks() {
		SecretActivity a = home();
		click(row(a, "夜行的猫"));
		click(inDialog(R.id.txt_secret_couple));

		// The home screen opened as user 1 stays alive. From here the requests run as user 2, who
		// accepts in her own inbox.
		login("2");
		ApplyListSecretActivity inbox = open(ApplyListSecretActivity.class, new Intent());
		click(row(inbox, "神秘人1").findViewById(R.id.btn_secret_apply_apply));
		click(inDialog(R.id.txt_01));
		// After accepting, the pairing is found under the txt_secret_applylist_3 tab and its row
		// opens the task screen.
		click(inbox.findViewById(R.id.txt_secret_applylist_3));
		click(row(inbox, "神秘人1"));
		String hers = screenText(next(inbox, TaskSecretActivity.class));
		assertTrue(hers, hers.contains("神秘人1") && hers.contains("1 day") && hers.contains("“拍下你今天的早餐”"));

		login("1");
		a = home();
		click(a.findViewById(R.id.img_secret_lovers_head1));
		String mine = screenText(next(a, TaskSecretActivity.class));
		// User 1 reaches the same day-one task through the partner head on the home screen.
		assertTrue(mine, mine.contains("夜行的猫") && mine.contains("“拍下你今天的早餐”") && mine.contains("任务酝酿中，等待开始"));
	}

	@Test
	public void uploadTheDaysTaskPhoto() throws IOException {
		Map<String, String> pair = paired();
		TaskSecretActivity t = tasks(pair);
		click(t.findViewById(R.id.btn_camera));
		Intent camera = shadowOf(t).getNextStartedActivity();
		assertEquals(Camera2Activity.class.getName(), camera.getComponent().getClassName());
		// The task screen saved this pref before starting the camera. It must name the day-1 task
		// row of this pairing, which the upload later attaches the photo to.
		String slot = SM.spLoadString(context, "beau_task_process_id");
		assertEquals(server.store().where("beau_task", "beau_id", pair.get("id"), "day", "1").get(0).get("id"), slot);

		// the camera chain: a photo, its shape, the filter, then the upload screen
		Camera2Activity cam = open(Camera2Activity.class, camera);
		click(cam.findViewById(R.id.img_take_photo));
		ChoosePicShapeActivity shape = next(cam, ChoosePicShapeActivity.class);
		click(shape.findViewById(R.id.txt_next));
		CarmerFilterActivity filter = next(shape, CarmerFilterActivity.class);
		click(filter.findViewById(R.id.img_submit));
		Upload2Activity up = next(filter, Upload2Activity.class);
		// The upload screen sends the photo for the saved slot, so exactly one photo by user 1 is
		// stored under it.
		click(up.findViewById(R.id.txt_upload));
		List<Map<String, String>> photos = server.store().where("beau_photo", "beau_task_process_id", slot);
		assertEquals(1, photos.size());
		assertEquals("1", photos.get(0).get("user_id"));
		assertEquals("发布图片成功", ShadowToast.getTextOfLatestToast());
		// The home screen's counter then reads 1.
		assertEquals("1", ((TextView) home().findViewById(R.id.txt_secret_evaluate_fulfill)).getText().toString());
	}

	@Test
	public void evaluateThePartnerOnce() {
		Map<String, String> pair = paired();
		TaskSecretActivity t = tasks(pair);
		click(t.findViewById(R.id.layout_comment));
		// While the pairing's state is unchanged, the comment entry only shows a toast.
		assertEquals("此功能尚未开启", ShadowToast.getTextOfLatestToast());

		// Setting state "0" on the live row marks the pairing as ended on the server, which opens
		// the evaluation.
		pair.put("state", "0");
		t = tasks(pair);
		click(t.findViewById(R.id.layout_comment));
		EvaluateSecretActivity e = next(t, EvaluateSecretActivity.class);
		click(e.findViewById(R.id.txt_secret_evaluate_submit));
		// Submitting with no scores picked is refused on the screen.
		assertEquals("尚有未评分的项目", ShadowToast.getTextOfLatestToast());
		click(e.findViewById(R.id.layout_impression));
		click(inDialog(R.id.txt_num_6));
		click(e.findViewById(R.id.layout_velocity));
		click(inDialog(R.id.txt_num_3));
		click(e.findViewById(R.id.txt_secret_evaluate_submit));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(e.isFinishing());
		// Impression 6 and velocity 3 were picked, and creative was left unset, so it is stored as
		// an empty string.
		assertTrue(server.store().has("beau_score", "from_user_id", "1", "to_user_id", "2", "impression", "6", "creative", "", "velocity", "3"));

		click(tasks(pair).findViewById(R.id.layout_comment));
		assertEquals("你已经评价过了", ShadowToast.getTextOfLatestToast());
		// Opening the evaluation directly, past the task screen's check, shows that the server
		// also refuses a second score.
		EvaluateSecretActivity again = open(EvaluateSecretActivity.class, new Intent().putExtra("beau_id", pair.get("id")));
		click(again.findViewById(R.id.layout_creative));
		click(inDialog(R.id.txt_num_1));
		click(again.findViewById(R.id.txt_secret_evaluate_submit));
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFinishedSecondPairingOpensItsEvaluation() {
		Map<String, String> over = paired();
		over.put("state", "0");
		// A second, active pairing with user 3 is added, so head2 belongs to the ended first
		// pairing.
		server.store().insert("beau", "id", "", "user_a", "3", "user_b", "1", "state", "1", "time", Store.now());
		SecretActivity a = home();
		click(a.findViewById(R.id.img_secret_lovers_head2));
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(EvaluateSecretActivity.class.getName(), i.getComponent().getClassName());
		// The evaluation is opened for the ended pairing's id.
		assertEquals(over.get("id"), i.getStringExtra("beau_id"));
	}

	@Test
	public void reportThePartner() {
		TaskSecretActivity t = tasks(paired());
		click(t.findViewById(R.id.layout_report));
		ReportSecretActivity r = next(t, ReportSecretActivity.class);
		((EditText) r.findViewById(R.id.ed_secret_report)).setText("发广告");
		click(r.findViewById(R.id.txt_top_right));
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().has("beau_report", "user_id", "1", "beau_user_id", "2", "content", "发广告"));

		// The same report screen is resubmitted as user 3, whose report fails.
		login("3");
		click(r.findViewById(R.id.txt_top_right));
		assertEquals("举报失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dissolveThenTheTaskButtonsRefuse() {
		Map<String, String> pair = paired();
		TaskSecretActivity t = tasks(pair);
		click(t.findViewById(R.id.txt_secret_remove));
		click(inDialog(R.id.txt_01));
		assertEquals("解除成功", ShadowToast.getTextOfLatestToast());
		assertTrue(t.isFinishing());
		// The live row shows that dissolving set the pairing's state to "0".
		assertEquals("0", pair.get("state"));

		t = tasks(pair);
		click(t.findViewById(R.id.btn_camera));
		assertEquals("已经解除关系，不能再拼", ShadowToast.getTextOfLatestToast());
		click(t.findViewById(R.id.layout_report));
		assertEquals("你已经无法举报了", ShadowToast.getTextOfLatestToast());
		click(t.findViewById(R.id.txt_secret_remove));
		assertEquals("你已经无法解除了", ShadowToast.getTextOfLatestToast());
		// None of the refused entries started a screen.
		assertTrue(shadowOf(t).getNextStartedActivity() == null);
	}

	@Test
	public void setTheAnonymousName() {
		SecretActivity a = home();
		click(a.findViewById(R.id.img_secret_exit));
		SetPersonSecretActivity p = next(a, SetPersonSecretActivity.class);
		EditText name = p.findViewById(R.id.ed_secret_person_name);
		assertEquals("神秘人1", name.getText().toString());
		// A name of only spaces is refused before it is saved.
		name.setText("  ");
		click(p.findViewById(R.id.txt_top_right));
		assertEquals("匿名名称不能为空", ShadowToast.getTextOfLatestToast());
		name.setText("小王子");
		click(p.findViewById(R.id.txt_top_right));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screenText(home()).contains("小王子"));
	}

	@Test
	public void leaveTheGameOnlyWhenUnpaired() {
		// User 1 is paired, so leaving is refused and the join row stays.
		paired();
		SecretActivity a = home();
		click(a.findViewById(R.id.img_secret_exit));
		SetPersonSecretActivity p = next(a, SetPersonSecretActivity.class);
		click(p.findViewById(R.id.txt_secret_person_exit));
		click(inDialog(R.id.txt_01));
		assertEquals("你还在游戏中，暂时不能退出", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store().has("beau_join", "user_id", "1"));

		// User 3 has no pairing here, so leaving succeeds.
		login("3");
		a = home();
		click(a.findViewById(R.id.img_secret_exit));
		p = next(a, SetPersonSecretActivity.class);
		click(p.findViewById(R.id.txt_secret_person_exit));
		click(inDialog(R.id.txt_01));
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
		// Leaving closes both the settings screen and the home screen beneath it.
		assertTrue(p.isFinishing() && a.isFinishing());
		assertFalse(server.store().has("beau_join", "user_id", "3"));
	}

	@Test
	public void chatAndProfileStayLockedAndASecondPairingWaitsForASlot() {
		TaskSecretActivity t = tasks(paired());
		click(t.findViewById(R.id.layout_chat));
		assertEquals("此功能尚未解锁", ShadowToast.getTextOfLatestToast());
		click(t.findViewById(R.id.layout_look));
		assertEquals("此功能尚未解锁", ShadowToast.getTextOfLatestToast());

		SecretActivity a = home();
		click(row(a, "北方的风"));
		click(inDialog(R.id.txt_secret_couple));
		// User 1 already has a pairing from paired(), and this application to another person is
		// refused.
		assertEquals("申请失败", ShadowToast.getTextOfLatestToast());
	}
}
