/*
 * Base activity that tells EMChatManager when it resumes and shows incoming messages as a single
 * notification. notifiId ties these together: notifyNewMessage posts under that id, so each new
 * message replaces the last, and onResume cancels it. notificationManager is set in onCreate, so
 * subclasses must call super.onCreate before using it.
 */
package com.qh.half.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qh.half.R;

/**
 * 环信界面基类：界面在前台时通知环信，聊天界面不在前台时收到的消息显示在通知栏。
 */
public class HuanXinBaseActivity extends FragmentActivity {

	/**
	 * This serves as both the notification id and the PendingIntent request code.
	 */
	private static final int notifiId = 11;

	protected NotificationManager notificationManager;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 回到前台时清除通知栏消息
		EMChatManager.getInstance().activityResumed();
		notificationManager.cancel(notifiId);
	}

	/** 在通知栏显示新消息 */
	protected void notifyNewMessage(EMMessage message) {
		// 设置了消息免打扰的用户不通知
		if (EMChatManager.getInstance().getChatOptions().getUsersOfNotificationDisabled()
				.contains(message.getFrom())) {
			return;
		}
		// Only text bodies supply content; other message types show an empty line.
		String text = message.getBody() instanceof TextMessageBody
				? ((TextMessageBody) message.getBody()).getMessage() : "";
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// If the package has no launcher entry, this falls back to an empty Intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, notifiId,
				intent == null ? new Intent() : intent, PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(text)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent).build();
		notificationManager.notify(notifiId, notification);
	}
}
