/*
 * Robolectric tests of the account flows. Each test clicks real views, then checks the server's
 * store, the shared preferences, the latest toast and the activity started next. Screens are built
 * through open, which records each controller so closeScreens can tear them down after every test.
 * next takes the activity the application started last and builds it from that intent. Tests run
 * as the base's logged-in user 1 unless they call loggedOut. settle must follow any click that
 * makes an HTTP call before the store or preferences are checked.
 */
package com.qh.half;

import android.app.Activity;
import android.plus.SM;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.qh.half.activity.TabHostActivity;
import com.qh.half.activity.WelcomeActivity;
import com.qh.half.activity.v3.LetterWithCountryListActivity;
import com.qh.half.activity.v3.LoginActivity;
import com.qh.half.activity.v3.PhoneLogin;
import com.qh.half.activity.v3.PhoneRegister;
import com.qh.half.activity.v3.PhoneResetCode;
import com.qh.half.activity.v3.SexActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the account jobs: splash to login, third-party login, phone register and login, reset, sex. */
public class AccountTest extends AppTestBase {

	/**
	 * Holds every controller built by open or added by hand, in creation order; closeScreens walks
	 * this list after each test.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<>();

	/** Closes the screens (the SMS screens unregister their SDK handlers on destroy). */
	@After
	public void closeScreens() {
		for (ActivityController<?> c : opened) {
			// Runs pause, stop and destroy in lifecycle order, so each screen's onDestroy has run
			// before the next test starts.
			c.pause().stop().destroy();
		}
	}

	private <T extends Activity> T open(Class<T> cls, android.content.Intent intent) {
		// setup runs create, start, resume and visible, so the returned screen is already shown
		// and its views can be clicked.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		opened.add(c);
		return c.get();
	}

	/** Opens the screen the app started last, checking its class. */
	private <T extends Activity> T next(Class<T> cls) {
		// getNextStartedActivity takes the intent off the application's queue, so two calls give
		// two successive starts. A null here fails at getComponent.
		android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return open(cls, intent);
	}

	private void loggedOut() {
		// Both keys go, so the screens see neither a login nor a chosen sex. commit writes at
		// once, before the next step reads them.
		PreferenceManager.getDefaultSharedPreferences(context).edit().remove("user_id").remove("user_is_sex").commit();
	}

	/**
	 * setText also fires the view's text listeners, so typing into a search field filters lists
	 * the same way a user would.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private Map<String, String> phoneAccount(String mobile) {
		// Matches account rows whose at is mobile and whose login is the number. It returns the
		// first match, or null when there is none.
		List<Map<String, String>> found = server.store().where("account", "at", "mobile", "login", mobile);
		return found.isEmpty() ? null : found.get(0);
	}

	@Test
	public void splashLeadsToLoginScreen() throws Exception {
		loggedOut();
		SM.spSaveBoolean(context, "start_guide", false);// the guide was seen before
		Activity welcome = open(WelcomeActivity.class, null);
		Activity login = StartTest.follow(LoginActivity.class);
		// settle lets the splash's work run out before the test checks that the splash has
		// finished.
		settle();
		assertTrue(welcome.isFinishing());
		assertTrue(screenText(login).contains("林小夏"));
	}

	@Test
	public void thirdPartyLoginLandsOnSexChoice() {
		loggedOut();
		LoginActivity login = open(LoginActivity.class, null);
		// The click completes a third-party login. After settle, the new user's id is in prefs,
		// and the store is checked for that id's wx account row and a login_action row marked new.
		login.findViewById(R.id.txt_login_wx).performClick();
		settle();
		String userId = userId();
		assertEquals("测试微信用户", server.store().user(userId).get("name"));
		assertTrue(server.store().has("account", "user_id", userId, "at", "wx", "login", "standin-unionid-0001"));
		assertTrue(server.store().has("login_action", "user_id", userId, "is_new", "1"));
		assertTrue(login.isFinishing());
		// A new user has no sex yet, so the login screen must start SexActivity; next fails if any
		// other screen was started.
		next(SexActivity.class);
	}

	@Test
	public void registerPhoneThenLogIn() {
		PhoneRegister register = open(PhoneRegister.class, null);
		type(register, R.id.edit_phone, "13912345678");
		register.findViewById(R.id.txt_get_code).performClick();
		// lastCode is read right after the get-code click, with no settle, so it must already be
		// set when the click returns.
		type(register, R.id.edit_code, SMSSDK.lastCode);// the code the SMS brought
		type(register, R.id.edit_password, "secret88");
		register.findViewById(R.id.txt_submit).performClick();
		settle();
		assertEquals("secret88", phoneAccount("13912345678").get("password"));

		// The prefs are cleared before the login, so user_id can only come back from a real phone
		// login; next picks up the login screen the register screen started.
		loggedOut();
		PhoneLogin phoneLogin = next(PhoneLogin.class);
		type(phoneLogin, R.id.ed_username, "13912345678");
		type(phoneLogin, R.id.ed_password, "secret88");
		phoneLogin.findViewById(R.id.btn_phone_login).performClick();
		settle();
		assertEquals(phoneAccount("13912345678").get("user_id"), userId());
		next(SexActivity.class);// a new account has no sex yet
	}

	@Test
	public void shortPasswordIsRefused() {
		PhoneLogin phoneLogin = open(PhoneLogin.class, null);
		type(phoneLogin, R.id.ed_username, "13800000002");
		// Five characters is one below the 6 to 16 range, so the refusal happens on the device.
		// There is no settle, and the screen stays open.
		type(phoneLogin, R.id.ed_password, "12345");
		phoneLogin.findViewById(R.id.btn_phone_login).performClick();
		assertEquals("输入6至16位的密码", ShadowToast.getTextOfLatestToast());
		assertFalse(phoneLogin.isFinishing());
	}

	@Test
	public void resetPasswordThenLogInWithIt() {
		PhoneLogin phoneLogin = open(PhoneLogin.class, null);
		phoneLogin.findViewById(R.id.txt_forget).performClick();
		PhoneResetCode reset = next(PhoneResetCode.class);
		type(reset, R.id.edit_phone, "13800000002");
		reset.findViewById(R.id.txt_get_code).performClick();
		type(reset, R.id.edit_code, SMSSDK.lastCode);
		type(reset, R.id.edit_password, "newpass66");
		reset.findViewById(R.id.txt_submit).performClick();
		settle();
		assertEquals("newpass66", phoneAccount("13800000002").get("password"));
		assertTrue(reset.isFinishing());

		loggedOut();
		type(phoneLogin, R.id.ed_username, "13800000002");
		type(phoneLogin, R.id.ed_password, "newpass66");
		phoneLogin.findViewById(R.id.btn_phone_login).performClick();
		settle();
		// This number belongs to seed user 2, so user_id changes from the base's 1 to 2. Because
		// that account already has a sex, the login goes to TabHostActivity rather than
		// SexActivity.
		assertEquals("2", userId());
		next(TabHostActivity.class);
	}

	@Test
	public void choosingSexReachesHub() {
		// user_is_sex "0" means no sex has been chosen yet; after the boy click, "1" must be
		// stored both on the server for user 1 and in prefs.
		SM.spSaveString(context, "user_is_sex", "0");
		SexActivity sex = open(SexActivity.class, null);
		sex.findViewById(R.id.layout_boy).performClick();
		settle();
		assertEquals("1", server.store().user("1").get("sex"));
		assertEquals("1", SM.spLoadString(context, "user_is_sex"));
		next(TabHostActivity.class);
	}

	@Test
	public void wrongPasswordShowsServerMessage() {
		PhoneLogin phoneLogin = open(PhoneLogin.class, null);
		type(phoneLogin, R.id.ed_username, "13800000002");
		type(phoneLogin, R.id.ed_password, "wrongpass");
		phoneLogin.findViewById(R.id.btn_phone_login).performClick();
		settle();
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// user_id still holds the base's "1", which shows the refused login wrote nothing to
		// prefs.
		assertEquals("1", userId());
	}

	@Test
	public void wrongSmsCodeRegistersNothing() {
		PhoneRegister register = open(PhoneRegister.class, null);
		type(register, R.id.edit_phone, "13912345679");
		register.findViewById(R.id.txt_get_code).performClick();
		// Picks a four-digit code that always differs from the one sent: "1001" when the sent code
		// is "1000", otherwise "1000".
		type(register, R.id.edit_code, SMSSDK.lastCode.equals("1000") ? "1001" : "1000");
		type(register, R.id.edit_password, "secret88");
		register.findViewById(R.id.txt_submit).performClick();
		settle();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(phoneAccount("13912345679"));
	}

	@Test
	public void countryPickedFromLetterListSetsCode() {
		// This screen is built by hand rather than through open, because the test needs the
		// controller itself for pause and resume. Adding it to opened keeps the teardown the same.
		ActivityController<PhoneRegister> c = Robolectric.buildActivity(PhoneRegister.class).setup();
		opened.add(c);
		c.get().findViewById(R.id.layout_select_country).performClick();
		LetterWithCountryListActivity list = next(LetterWithCountryListActivity.class);
		type(list, R.id.edit_search_key, "日本");
		ListView listView = (ListView) list.findViewById(R.id.listView);
		// The typed search has already filtered the list, so position 0 is the first country that
		// matches it.
		shadowOf(listView).performItemClick(0);
		assertTrue(list.isFinishing());
		// The picked country shows only after the register screen resumes, as it would when the
		// list above it closes.
		c.pause().resume();
		assertEquals("+81", ((TextView) c.get().findViewById(R.id.txt_country)).getText().toString());
		assertEquals("日本", ((TextView) c.get().findViewById(R.id.txt_select_country)).getText().toString());
	}

	private String userId() {
		return SM.spLoadString(context, "user_id");
	}
}
