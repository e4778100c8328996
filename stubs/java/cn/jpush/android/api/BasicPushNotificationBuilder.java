// Stand-in for the JPush client BasicPushNotificationBuilder (cn.jpush.android.api): the notification style setting.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
	public int notificationDefaults;

	public BasicPushNotificationBuilder(Context context) {
	}
}
