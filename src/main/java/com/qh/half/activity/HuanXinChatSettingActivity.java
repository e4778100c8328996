/*
 * Shows the chat settings for one conversation partner, whose chat username arrives as the
 * "userId" extra: a do-not-disturb checkbox and a friend-photo checkbox. onCreate sets the notify
 * box from the chat SDK's list of users with notifications turned off, attaches listeners to both
 * boxes, and asks the server for the photo switch state with act "get". switch_notify and
 * switch_friend_photo post the same parameters built by params and differ only in endpoint and
 * callback. The photo callback also receives the act it answers.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.view.View;
import android.widget.CheckBox;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EmptyJsonCallback;
import unnamed.FriendPhotoCheckedListener;
import unnamed.NotifyCheckedListener;
import unnamed.SwitchStateJsonCallback;

/**
 * 聊天设置：消息免打扰、好友照片，由聊天界面传入对方的环信用户名 "userId"
 */
public class HuanXinChatSettingActivity extends Activity implements View.OnClickListener {
	Context context;
	public CheckBox checkBoxNotify, checkBoxPhoto;
	public List<String> noticeDisabledUsers;
	public String userId;
	public EMChatOptions chatOptions;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_chat_setting);
		userId = getIntent().getStringExtra("userId");
		chatOptions = EMChatManager.getInstance().getChatOptions();
		// Takes a copy, so adding userId to this list or removing it does not change the
		// collection the options object returned.
		noticeDisabledUsers = new ArrayList<String>(chatOptions.getUsersOfNotificationDisabled());
		checkBoxNotify = (CheckBox) findViewById(R.id.checkbox_notify);
		checkBoxPhoto = (CheckBox) findViewById(R.id.checkbox_photo);
		// The box is checked before its listener is attached, so this starting state does not
		// reach the listener.
		checkBoxNotify.setChecked(noticeDisabledUsers.contains(userId));
		checkBoxNotify.setOnCheckedChangeListener(new NotifyCheckedListener(this));
		checkBoxPhoto.setOnCheckedChangeListener(new FriendPhotoCheckedListener(this));
		// The photo box is not set here; its starting state depends on the answer to the "get"
		// request.
		switch_friend_photo("get");
	}

	/** 消息免打扰 add / rm */
	public void switch_notify(String act) {
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_chat_notify,
				new EmptyJsonCallback(this), 1).asyncJson(params(act), true);
	}

	/** 好友照片 get / add / rm */
	public void switch_friend_photo(String act) {
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_chat_friend_photo,
				new SwitchStateJsonCallback(this, act), 1).asyncJson(params(act), true);
	}

	/**
	 * Builds the request body shared by both switches: the fixed pass key, the logged-in user, the
	 * chat partner and the action. A null userId is stored as it is, since HashMap accepts null
	 * values.
	 */
	private HashMap<String, Object> params(String act) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("chat_user", userId);
		params.put("act", act);
		return params;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		}
	}
}
