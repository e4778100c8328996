/*
 * Decides where the app goes on start. If "start_guide" has never been saved as false, the guide
 * screen opens; otherwise a jump task is scheduled to run after two seconds. Coming back from the
 * guide restarts this activity, and onRestart schedules the same jump.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.SM;
import android.preference.PreferenceManager;

import com.qh.half.R;
import com.qh.half.activity.v3.StartGuideActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

import unnamed.WelcomeJumpTask;

/**
 * 欢迎页：第一次打开先看引导页（引导结束时 start_guide 存为 false），回到这里后延时跳转到登录
 */
public class WelcomeActivity extends Activity {

	public Context context = this;
	Timer timer;// 跳转只安排一次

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
		setContentView(R.layout.activity_welcome);
		// 没有保存过 start_guide 就是第一次打开
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("start_guide", true)) {
			startActivity(new Intent(context, StartGuideActivity.class));
			SM.spSaveBoolean(context, "isFirstArHelpIn", true);// 第一次随手拍先看帮助
		} else {
			jump();
		}
	}

	private void jump() {
		// The null check stops a later onRestart from scheduling a second jump. The task runs
		// once, 2000 ms after scheduling.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new WelcomeJumpTask(this), 2000);
		}
	}

	/**
	 * 从引导页回来
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		jump();
	}
}
