package com.qh.half;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import halfserver.HalfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server per test, the app pointed at it through its own
 * url_root setting, and user 1 of the seed logged in (tests of the login itself clear user_id).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected HalfServer server;
	protected Context context;

	@Before
	public void startServer() {
		new SM().deleteFile(new File("/sdcard/yiban"));// a fresh device: nothing the app wrote, push not stopped
		JPushInterface.resumePush(RuntimeEnvironment.getApplication());
		server = HalfServer.start(0);
		context = RuntimeEnvironment.getApplication();
		SM.spSaveString(context, "url_root", server.url());
		login("1");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Saves the prefs a finished login leaves behind. */
	protected void login(String userId) {
		SM.spSaveString(context, "user_id", userId);
		SM.spSaveString(context, "user_name", server.store().user(userId).get("name"));
		SM.spSaveString(context, "user_head", server.store().user(userId).get("head"));
		SM.spSaveString(context, "user_is_sex", "1");
	}

	/** Runs the main looper until the HTTP calls made through the app's JsonTask have answered. */
	protected void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		int quiet = 0;
		for (int i = 0; i < 400 && quiet < 20; i++) {
			looper.idle();
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			quiet = looper.isIdle() ? quiet + 1 : 0;
		}
		looper.idle();
	}

	/** All visible texts of the activity's screen, one string, for checks and for the start tour. */
	public static String screenText(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}
}
