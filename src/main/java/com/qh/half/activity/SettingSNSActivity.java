/*
 * Lets the user link or unlink three social platform accounts through the social SDK's login
 * service. Each row's label shows whether its platform is authorized. Tapping an authorized
 * platform deletes its authorization; tapping any other starts authorization. The static
 * handleAuthComplete redraws all three labels, and handleAuthFailure shows a message and leaves
 * the labels as they were.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.os.Bundle;
import android.plus.SM;
import android.view.View;
import android.widget.TextView;

import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.utils.OauthHelper;

import unnamed.SettingSNSAuthListener;
import unnamed.SettingSnsFinishListener;
import unnamed.SettingSnsUnauthorizedListener;

/**
 * 社交账号绑定：点击已绑定的平台解除绑定，未绑定的平台去授权
 */
public class SettingSNSActivity extends Activity implements View.OnClickListener {
	/**
	 * This one controller, created under the login key, handles both the unlink and the authorize
	 * calls.
	 */
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	private TextView sinaText, qqText, wechatText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_sns);
		sinaText = (TextView) findViewById(R.id.txt_sina);
		qqText = (TextView) findViewById(R.id.txt_qq);
		wechatText = (TextView) findViewById(R.id.txt_wechat);
		findViewById(R.id.img_back).setOnClickListener(new SettingSnsFinishListener(this));
		findViewById(R.id.relayout_sina).setOnClickListener(this);
		findViewById(R.id.relayout_qq).setOnClickListener(this);
		findViewById(R.id.relayout_wechat).setOnClickListener(this);
		showStatus();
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relayout_sina:
			bindOrUnbind(SHARE_MEDIA.SINA, sinaText);
			break;
		case R.id.relayout_qq:
			bindOrUnbind(SHARE_MEDIA.QQ, qqText);
			break;
		case R.id.relayout_wechat:
			bindOrUnbind(SHARE_MEDIA.WEIXIN, wechatText);
			break;
		default:
			break;
		}
	}

	/** 已授权的解除授权，未授权的去授权 */
	private void bindOrUnbind(SHARE_MEDIA media, TextView textView) {
		if (OauthHelper.isAuthenticated(this, media)) {
			// The row's label goes to the delete listener together with the activity.
			mController.deleteOauth(this, media, new SettingSnsUnauthorizedListener(this, textView));
		} else {
			mController.doOauthVerify(this, media, new SettingSNSAuthListener(this));
		}
	}

	/** 显示各平台的绑定状态 */
	private void showStatus() {
		showStatus(SHARE_MEDIA.SINA, sinaText);
		showStatus(SHARE_MEDIA.QQ, qqText);
		showStatus(SHARE_MEDIA.WEIXIN, wechatText);
	}

	/**
	 * Reads the authorization state on each call, so calling showStatus after a change brings the
	 * label up to date.
	 */
	private void showStatus(SHARE_MEDIA media, TextView textView) {
		if (OauthHelper.isAuthenticated(this, media)) {
			textView.setText(getResources().getString(R.string.sns_bound));
		} else {
			textView.setText(getResources().getString(R.string.no_sns));
		}
	}

	public static void handleAuthComplete(SettingSNSActivity activity) {
		activity.showStatus();
	}

	public static void handleAuthFailure(SettingSNSActivity activity, SHARE_MEDIA platform) {
		SM.toast(activity, activity.getResources().getString(R.string.sns_auth_fail));
	}
}
