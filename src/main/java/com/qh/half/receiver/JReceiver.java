/*
 * Handles JPush broadcasts. onReceive reads the JSON in the push's extra field and branches on the
 * intent action. When the user opens a notification, the JSON is parsed and openNotification shows
 * the linked photo pair or falls back to the main tab screen. Every other action goes to
 * saveUnread, which maps the message type to a SharedPreferences key, sets that flag to true and
 * broadcasts an unread update. Parsing errors are caught and logged, so a bad payload never
 * crashes the receiver.
 */
package com.qh.half.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.model.JReceiverData;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.Utils;

import unnamed.JReceiverDataTypeToken;
import unnamed.JReceiverDataTypeToken2;

/**
 * 极光推送接收：收到推送时按 type 记下未读标记 (push_type_*) 并通知刷新红点；
 * 点开通知时打开相关照片 (is_from_jreceiver)，没有照片时回到主界面。
 */
public class JReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Some broadcasts carry no extras at all. Returning here avoids a NullPointerException on
		// getString.
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}
		// extra can be null when a push has no extra field. Gson returns null for null input, and
		// both branches below handle a null result.
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Log4Trace.show("JReceiver " + intent.getAction() + " : " + extra);
		// A malformed JSON payload makes Gson throw. The catch logs the error and the broadcast is
		// then ignored.
		try {
			// Only the "notification opened" action opens a screen. All other actions, including
			// arrivals of messages and notifications, only record an unread flag.
			if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				// 用户点开了通知
				JReceiverData data = new Gson().fromJson(extra, new JReceiverDataTypeToken2(this).getType());
				openNotification(context, data);
			} else {
				// 自定义消息或通知到达
				JReceiverData data = new Gson().fromJson(extra, new JReceiverDataTypeToken(this).getType());
				// If the payload did not parse to an object, no unread flag is written.
				if (data != null) {
					saveUnread(context, data.type);
				}
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	// 记下未读标记，通知 TabHost 刷新红点
	void saveUnread(Context context, String type) {
		// Types pair up with flags: "21" and "22" share one key, as do "31" and "32". For example,
		// a type of "22" sets push_type_21_and_22 to true. An unknown or null type leaves key
		// null.
		String key = null;
		if ("praise".equals(type)) {
			key = Utils.push_type_praise;
		} else if ("21".equals(type) || "22".equals(type)) {
			key = Utils.push_type_21_and_22;
		} else if ("31".equals(type) || "32".equals(type)) {
			key = Utils.push_type_31_and_32;
		} else if ("33".equals(type)) {
			key = Utils.push_type_33;
		} else if ("41".equals(type)) {
			key = Utils.push_type_41;
		} else if ("5".equals(type)) {
			key = Utils.push_type_5;
		} else if ("8".equals(type)) {
			key = Utils.push_type_8;
		}
		if (key != null) {
			// The flag is a boolean, not a counter. Several pushes of the same type leave it true,
			// and it records only that something unread exists. The unread broadcast is sent only
			// when a flag was actually written.
			SM.spSaveBoolean(context, key, true);
			Utils.sendBroadcast_unread(context);
		}
	}

	// 打开推送的照片，没有照片时打开主界面
	void openNotification(Context context, JReceiverData data) {
		Intent intent;
		// A photo is opened only when the left photo id is present and not empty. A null data
		// object, or one without a left id, falls through to the main tab screen.
		if (data != null && data.left_photo_ID != null && !data.left_photo_ID.equals("")) {
			MessageRes messageRes = new MessageRes();
			messageRes.setLeft_photo_ID(data.left_photo_ID);
			// A missing right id is replaced with "", so PhotoDetailActivity always receives a
			// non-null right id.
			messageRes.setRight_photo_ID(data.right_photo_ID == null ? "" : data.right_photo_ID);
			intent = new Intent(context, PhotoDetailActivity.class);
			intent.putExtra("messageRes", messageRes);
			intent.putExtra("is_from_jreceiver", true);
		} else {
			intent = new Intent(context, TabHostActivity.class);
		}
		// A BroadcastReceiver's context is not an Activity, so Android requires
		// FLAG_ACTIVITY_NEW_TASK to start an activity from it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
