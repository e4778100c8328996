/*
 * Phone registration with an SMS code. onCreate prepares a 60-second resend countdown, initializes
 * SMSSDK with an event handler, and registers a receiver for "str_finsh_phoneregister". Each click
 * first re-reads phone, code and password. It then does one of four things: closes back to login,
 * opens the country index list, requests a code, or validates the form and submits the code to
 * SMSSDK. The chosen country comes back through shared preferences, which onResume applies.
 * loadData posts phone and password with act "check" to the register endpoint through
 * RegisterCallback. onDestroy releases the SMS handlers and the receiver.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.qh.half.R;
import com.qh.half.model.WheelData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.FinishBroadcastReceiver;
import unnamed.RegisterCallback;
import unnamed.SmsEventHandler;

/**
 * 手机号码注册
 *
 */
public class PhoneRegister extends Activity implements View.OnClickListener {

	public Context context = this;
	public TextView getCodeText;// 获取验证码

	BroadcastReceiver finishReceiver;
	
	/**
	 * Defaults to "86" and is replaced in onResume once a country choice has been stored.
	 */
	String countryCode = "86";// 国家区号
	public String phone = "";// 手机号码
	String code = "";// 验证码
	public String password = "";// 登录密码
	public String placeholder = "";
	
	RelativeLayout countrySelectLayout;// 国家地区选择布局
	
	TextView countryNameText;// 国家地区
	TextView submit;// 提交信息
	TextView countryCodeText;// 国家区号
	
	EditText phoneEdit;// 手机号码
	EditText codeEdit;// 验证码
	EditText passwordEdit;// 登录密码
	
	public SendCodeTimer timer;// 发送验证码时间
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("手机号码注册页面");
		MobclickAgent.onResume(this);
	
		//修改国家区号
		if(SM.spLoadString(context, "country_phone_code").equals("no_value") || SM.spLoadString(context, "country_phone_name").equals("no_value")){
			//如果没有选择新数据，什么都不做
		}else if(countryCodeText != null){
			//更新国家区号和名称
			countryCode = SM.spLoadString(context, "country_phone_code");
			// The code is shown with a plus prefix; for example, a stored "86" displays as "+86".
			countryCodeText.setText("+"+countryCode);
			countryNameText.setText(SM.spLoadString(context, "country_phone_name"));
			
			//更新完成，重置为空值
			SM.spSaveString(context, "country_phone_code", "no_value");
			SM.spSaveString(context, "country_phone_name", "no_value");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("手机号码注册页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_register);

		countrySelectLayout = (RelativeLayout) findViewById(R.id.layout_select_country);
		countryNameText = (TextView) findViewById(R.id.txt_select_country);
		getCodeText = (TextView) findViewById(R.id.txt_get_code);
		submit = (TextView) findViewById(R.id.txt_submit);
		countryCodeText = (TextView) findViewById(R.id.txt_country);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		codeEdit = (EditText) findViewById(R.id.edit_code);
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		
		// The countdown runs 60 seconds with one tick per second.
		timer = new SendCodeTimer(60 * 1000, 1 * 1000);
		
		countrySelectLayout.setOnClickListener(this);
		
		SMSSDK.initSDK(this, ApiSite.SMS_APPKEY, ApiSite.SMS_APPSECRET);
		SMSSDK.registerEventHandler(new SmsEventHandler(this));
		
		finishReceiver = new FinishBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("str_finsh_phoneregister");
		registerReceiver(finishReceiver, filter);
	}
	
	/**
	 * While it runs, the get-code text is unclickable and shows the seconds left. onFinish
	 * restores its label, clickability and background.
	 */
	public class SendCodeTimer extends CountDownTimer
	{

		public SendCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeText.setText("立刻获取");// 获取验证码
			getCodeText.setClickable(true);// 恢复点击
			getCodeText.setBackgroundResource(R.drawable.icon_text);//按钮颜色恢复
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeText.setClickable(false);// 时间没有到，禁止点击
			// Integer division truncates, so 59999 ms left shows "59秒".
			getCodeText.setText(millisUntilFinished / 1000+"秒");//发送下次倒计时
		}
		
	}
	
	/**
	 * 获取数据
	 */
	public void loadData() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("mobile", phone);
		map.put("password", password);
		map.put("act", "check");

		JsonTask jTask = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_register, new RegisterCallback(this), 1, false);
		jTask.asyncJson(map, true);
	}

	@Override
	public void onClick(View v) {
		// All three fields are re-read on every click, including close. This keeps the public
		// phone and password fields at the latest input.
		phone = String.valueOf(phoneEdit.getText().toString()).trim();
		code = String.valueOf(codeEdit.getText().toString()).trim();
		password = String.valueOf(passwordEdit.getText().toString()).trim();

		switch (v.getId()) {
		case R.id.img_top_left:// 关闭
			SM.goneKeyboard(countryCodeText);
			finish();
			// Finishes, then opens login, mirroring how login opens this screen.
			startActivity(new Intent(context, PhoneLogin.class));
			break;
		case R.id.layout_select_country:// 选择国家地区
			SM.goneKeyboard(countryCodeText);
			//这里取出有大小写字母存贮的值
			ArrayList<WheelData> dataList = new ArrayList<WheelData>();
			// Each grouped entry's value is cast to a list of String arrays. Element 0 becomes the
			// name and element 1 the id.
			Iterator iter = SMSSDK.getGroupedCountryList().entrySet().iterator();
			while (iter.hasNext()) {
			    Map.Entry entry = (Map.Entry) iter.next();
			    ArrayList<String[]> value = (ArrayList<String[]>) entry.getValue();
			    for (String[] array : value) {
			        WheelData data = new WheelData();
			        data.setId(array[1]);
			        data.setName(array[0]);
			        dataList.add(data);
			    }
			}
			
			Intent intent = new Intent(context, LetterWithCountryListActivity.class);
			// The list travels as the serializable "datas" extra, which
			// LetterWithCountryListActivity reads in onCreate.
			intent.putExtra("datas", dataList);
			startActivity(intent);
			break;
		case R.id.txt_get_code:
			SM.goneKeyboard(countryCodeText);
			if (!SM.checkPhone(context, phone)) {
				return;
			}
			//发送验证码
			SMSSDK.getVerificationCode(countryCode, phone);
			break;
		case R.id.txt_submit:
			SM.goneKeyboard(countryCodeText);
			if (phoneEdit == null || !SM.checkPhone(context, phone)) {
				return;
			}
			// Accepts passwords of 6 through 16 characters. The phone check above runs first.
			if (passwordEdit == null || password.length() < 6 || password.length() > 16) {
				SM.toast(context, "请输入6至16位的登陆密码");
				return;
			}
			//检测验证码
			if (codeEdit == null || code.length() <= 0) {
				SM.toast(context, "验证码不能为空");
				return;
			}

			SM.goneKeyboard(countryCodeText);
			
			// The verification result goes to the registered event handler instead of being
			// returned here.
			SMSSDK.submitVerificationCode(countryCode, phone, code);
			
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// A failure here is only logged, so the receiver registered in onCreate is still
		// unregistered.
		try{SMSSDK.unregisterAllEventHandler();}catch (Exception e) {
			Log4Trace.show(e);
		}
		unregisterReceiver(finishReceiver);
		super.onDestroy();
	}

}
