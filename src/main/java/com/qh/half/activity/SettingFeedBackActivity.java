/*
 * Collects feedback text and posts it to the server. The sender's name comes from the "USERNAME"
 * extra when the screen is created. The back and submit views get listeners built on this
 * activity. The public submitMessage sends the user id, that name and the text, and passes the
 * feed_back_sending string to the request.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.os.Bundle;
import android.plus.JsonTask;
import android.widget.EditText;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.FeedBackBackClickListener;
import unnamed.FeedBackJsonCallBack;
import unnamed.FeedBackSubmitClickListener;

/**
 * 意见反馈
 */
public class SettingFeedBackActivity extends Activity {
	private EditText contentEdit;
	private String userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_feed_back);
		userName = getIntent().getStringExtra("USERNAME");
		contentEdit = (EditText) findViewById(R.id.edit_feed_back);
		findViewById(R.id.img_back).setOnClickListener(new FeedBackBackClickListener(this));
		findViewById(R.id.txt_submit).setOnClickListener(new FeedBackSubmitClickListener(this));
	}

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

	/** 提交反馈 */
	public void submitMessage() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(this));
		params.put("user_name", userName);
		// Trimmed so that leading and trailing spaces are not sent. An empty result is still
		// posted, since nothing in this method checks its length.
		params.put("content", contentEdit.getText().toString().trim());
		new JsonTask(this, Utils.get_url_root(this) + ApiSite.half_feedback, new FeedBackJsonCallBack(this), 1,
				getResources().getString(R.string.feed_back_sending)).asyncJson(params, true);
	}
}
