/*
 * Phone-number login screen. A login click trims both fields into phone and password, then checks
 * them in turn. Both must be non-empty, the phone must pass SM.checkPhone, and the password must
 * be 6 to 16 characters. Only then does loadData post them, with user_type "1", to the mobile
 * login endpoint. LoginCallback receives the reply while "正在登陆" is passed as the task's text.
 * Other clicks close the screen, switch to registration, or open password reset.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.LoginCallback;

/**
 * 手机号码登陆
 *
 */
public class PhoneLogin extends Activity implements View.OnClickListener {

	public Context context = this;
	public Intent intent;
	
	EditText usernameEdit;// 手机号码
	EditText passwordEdit;// 登录密码
	Button loginBtn;// 登录按钮
	TextView forgetText;// 忘记密码
	TextView topRightText;// 手机号码注册
	
	/**
	 * Set only by the login click after trimming. loadData sends these fields, so it relies on
	 * that click having run its checks first.
	 */
	String phone = "";
	String password = "";
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("手机号码登录页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("手机号码登录页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_login);
		usernameEdit = (EditText) findViewById(R.id.ed_username);
		passwordEdit = (EditText) findViewById(R.id.ed_password);
		loginBtn = (Button) findViewById(R.id.btn_phone_login);
		forgetText = (TextView) findViewById(R.id.txt_forget);
		topRightText = (TextView) findViewById(R.id.txt_top_right);
		
		loginBtn.setOnClickListener(this);
		forgetText.setOnClickListener(this);
	}
	
	/**
	 * 获取数据
	 */
	public void loadData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("mobile", phone);
		map.put("password", password);
		map.put("user_type", "1");

		JsonTask jTask = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_login_mobile, new LoginCallback(this), 1, "正在登陆");
		jTask.asyncJson(map, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:// 关闭
			 SM.goneKeyboard(topRightText);
			finish();
			break;
		case R.id.txt_top_right:// 手机号码注册
			 SM.goneKeyboard(topRightText);
			intent = new Intent(context, PhoneRegister.class);
			startActivity(intent);
			// Finishing after starting registration means Back does not return to this screen.
			// Registration's close button opens login again instead.
			finish();
			break;
		case R.id.btn_phone_login:// 登录
			 SM.goneKeyboard(topRightText);
			phone = usernameEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			// Empty input is rejected first, so the later phone and length checks only ever see
			// non-empty strings.
			if (usernameEdit == null || phone.length() <= 0
					|| passwordEdit == null || password.length() <= 0) {
				SM.toast(context, "用户名密码不能为空");
				return;
			}
			// When SM.checkPhone rejects the number, the click ends without sending a request.
			if (!SM.checkPhone(context, phone)) {
				return;
			}

			// Accepts lengths 6 through 16. A length of 5 fails the first test, 16 passes, and 17
			// fails ">= 17".
			if (password.length() < 6 || password.length() >= 17) {
				SM.toast(context, "输入6至16位的密码");
				return;
			}
			loadData();
			break;
		case R.id.txt_forget:// 忘记密码
			 SM.goneKeyboard(topRightText);
			// The reset screen is opened without finishing this one, so Back returns here.
			intent = new Intent(context, PhoneResetCode.class);
			startActivity(intent);
			break;
		}
	}

}
