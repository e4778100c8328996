package com.qh.half;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qh.half.activity.WelcomeActivity;
import com.qh.half.activity.v3.LoginActivity;
import com.qh.half.activity.v3.StartGuideActivity;
import com.qh.half.activity.v3.StartHelpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a new user sees it (also the README's start command): the launcher's splash, the first-run
 * guide and help, then the login screen with its photo list from the stand-in server. Prints each screen's texts.
 */
public class StartTest extends AppTestBase {

	@Test
	public void launcherShowsSplashGuideThenLogin() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(context).edit().remove("user_id").commit();
		ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
		print("splash", welcome.get());

		Activity guide = follow(StartGuideActivity.class);
		welcome.pause().stop();
		print("guide", guide);
		((ViewPager) guide.findViewById(R.id.viewpager_guide)).setCurrentItem(4);// swipe to the last page
		assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_start).getVisibility());
		guide.findViewById(R.id.btn_start).performClick();

		Activity help = follow(StartHelpActivity.class);
		print("help", help);
		for (int i = 0; i < 3; i++) {
			help.findViewById(R.id.layout_root).performClick();
		}
		assertTrue(guide.isFinishing() && help.isFinishing());

		welcome.restart().resume();// back on the splash, which jumps to login after a moment
		Activity login = follow(LoginActivity.class);
		settle();
		print("login", login);
		assertTrue(welcome.get().isFinishing());
		assertTrue(screenText(login).contains(login.getString(R.string.account_login_wx)));
		assertTrue(screenText(login).contains("林小夏"));
	}

	/** Waits for the screen the app starts next, checks its class and opens it. */
	static Activity follow(Class<? extends Activity> expected) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				Thread.sleep(50);
			}
		}
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static void print(String name, Activity activity) {
		System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ": " + screenText(activity));
	}
}
