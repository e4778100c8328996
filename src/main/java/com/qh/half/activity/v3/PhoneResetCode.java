/*
 * Resets a password in two steps. First it requests an SMS code through SMSSDK for the entered
 * number. Then it submits the number, the code and the new password to the half_reset_password
 * endpoint. onCreate initializes SMSSDK and registers an event handler built with this activity,
 * and onDestroy unregisters all handlers. onClick copies the three trimmed inputs into fields
 * before acting, so loadData sends what was typed at the last click.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;

import cn.smssdk.SMSSDK;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ResetPasswordCallback;
import unnamed.ResetSmsEventHandler;

/**
 * 找回密码：短信验证手机号码后设置新的登录密码
 */
public class PhoneResetCode extends Activity implements View.OnClickListener {

	public Context context = this;

	/**
	 * Fixed to 86 and sent with every code request.
	 */
	String countryCode = "86";// 国家区号
	String phone = "";// 手机号码
	String code = "";// 验证码
	String password = "";// 新密码

	EditText phoneEdit;// 手机号码
	EditText codeEdit;// 验证码
	EditText passwordEdit;// 新密码

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("找回密码页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("找回密码页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_reset_code);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		codeEdit = (EditText) findViewById(R.id.edit_code);
		passwordEdit = (EditText) findViewById(R.id.edit_password);

		SMSSDK.initSDK(this, ApiSite.SMS_APPKEY, ApiSite.SMS_APPSECRET);
		SMSSDK.registerEventHandler(new ResetSmsEventHandler(this));
	}

	/**
	 * 提交新密码和验证码，由服务器核对验证码
	 */
	public void loadData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("mobile", phone);
		map.put("password", password);
		map.put("code", code);

		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_reset_password, new ResetPasswordCallback(this), 1, false).asyncJson(map, true);
	}

	@Override
	public void onClick(View v) {
		// Read on every click, even the close button, before the switch.
		phone = phoneEdit.getText().toString().trim();
		code = codeEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();

		switch (v.getId()) {
		case R.id.img_top_left:// 关闭
			SM.goneKeyboard(phoneEdit);
			finish();
			break;
		case R.id.txt_get_code:// 获取验证码
			SM.goneKeyboard(phoneEdit);
			// An invalid number stops here without requesting a code.
			if (!SM.checkPhone(context, phone)) {
				return;
			}
			SMSSDK.getVerificationCode(countryCode, phone);
			break;
		case R.id.txt_submit:
			SM.goneKeyboard(phoneEdit);
			if (!SM.checkPhone(context, phone)) {
				return;
			}
			// Length 6 to 16 inclusive after trimming. For example, 5 characters are rejected and
			// 16 are accepted.
			if (password.length() < 6 || password.length() > 16) {
				SM.toast(context, "请输入6至16位的新密码");
				return;
			}
			// Checks run in order: phone, password, code. Only the first failure is reported.
			if (code.length() <= 0) {
				SM.toast(context, "验证码不能为空");
				return;
			}
			loadData();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Wrapped so that a failure while unregistering cannot skip super.onDestroy.
		try {
			SMSSDK.unregisterAllEventHandler();
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		super.onDestroy();
	}

}
