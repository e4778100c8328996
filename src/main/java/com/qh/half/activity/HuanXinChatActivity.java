package com.qh.half.activity;

import android.app.Activity;

/**
 * 环信聊天 (待补全)
 */
public class HuanXinChatActivity extends Activity {

	public static HuanXinChatActivity activityInstance;

	private String toChatUsername;

	public String getToChatUsername() {
		return toChatUsername;
	}
}
