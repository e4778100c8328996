/*
 * Hosts a user-center fragment for another user and passes the "USERID" extra on unchanged as the
 * fragment's "USERID" argument. It also reports page start and end to the analytics agent.
 */
package com.qh.half.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.qh.half.R;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 他人主页：用传入的 USERID 打开个人中心
 */
public class OthersCerterActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_others_certer);

		UserCenterV3Fragment userCenterFragment = new UserCenterV3Fragment();
		Bundle bundle = new Bundle();
		bundle.putString("USERID", getIntent().getStringExtra("USERID"));
		// Arguments must be set before the transaction commits. The replace puts the fragment into
		// layout_root in place of anything already there.
		userCenterFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.layout_root, userCenterFragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
