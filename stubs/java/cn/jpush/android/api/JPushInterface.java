// Stand-in for the JPush client JPushInterface (cn.jpush.android.api). No push service: alias requests answer
// code 0 (success) at once on the caller's thread, stopPush/resumePush flip a flag, and the intent action/extra
// names are the protocol names a push receiver listens for; deliver(...) hands a push to the app's receiver as the
// JPush service would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

public class JPushInterface {

	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

	private static boolean pushStopped;

	public static void init(Context context) {
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		if (callback != null) {
			callback.gotResult(0, alias, tags);
		}
	}

	public static void stopPush(Context context) {
		pushStopped = true;
	}

	public static void resumePush(Context context) {
		pushStopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return pushStopped;
	}

	public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
	}

	/**
	 * Delivers a push as the JPush service does: a broadcast of the action (ACTION_MESSAGE_RECEIVED for a custom
	 * message, ACTION_NOTIFICATION_RECEIVED when a notification is shown, ACTION_NOTIFICATION_OPENED when the user
	 * taps it) in the app's package category, with the text (EXTRA_MESSAGE, or EXTRA_ALERT for notifications) and
	 * the sender's extras JSON (EXTRA_EXTRA). Nothing is delivered while push is stopped. Returns whether it was sent.
	 */
	public static boolean deliver(Context context, String action, String text, String extrasJson) {
		if (pushStopped) {
			return false;
		}
		Intent intent = new Intent(action);
		intent.addCategory(context.getPackageName());
		intent.setPackage(context.getPackageName());
		intent.putExtra(ACTION_MESSAGE_RECEIVED.equals(action) ? EXTRA_MESSAGE : EXTRA_ALERT, text);
		intent.putExtra(EXTRA_EXTRA, extrasJson);
		context.sendBroadcast(intent);
		return true;
	}
}
