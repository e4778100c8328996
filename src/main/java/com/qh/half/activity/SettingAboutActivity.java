/*
 * Shows an about screen whose version line is the app name, a space, and the value
 * SM.getLocVersionName returns for this activity. The back button goes to a listener built on this
 * activity, and analytics page events are sent on resume and pause.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.os.Bundle;
import android.plus.SM;
import android.widget.TextView;

import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AboutBackClickListener;

/**
 * 关于我们
 */
public class SettingAboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_about);
		findViewById(R.id.img_back).setOnClickListener(new AboutBackClickListener(this));
		((TextView) findViewById(R.id.txt_version)).setText(getResources().getString(R.string.app_name) + " " + SM.getLocVersionName(this));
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
}
