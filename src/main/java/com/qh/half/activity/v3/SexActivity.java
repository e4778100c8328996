/*
 * Sex selection screen: each coloured panel sends its code to half_user_sex, and
 * SexChangeJsonCallback handles the reply for this activity. finish is overridden so that leaving
 * the screen opens TabHostActivity when the stored user_is_sex value is 1.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.qh.half.R;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.SexChangeJsonCallback;

public class SexActivity extends Activity implements View.OnClickListener{
    //性别选择界面
	public Context context=SexActivity.this;
	RelativeLayout girlLayout;
	RelativeLayout boyLayout;
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName()); //友盟统计页面
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //友盟统计页面
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android requires window features to be
		// requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sex);
		girlLayout=(RelativeLayout) findViewById(R.id.layout_girl);
		boyLayout=(RelativeLayout) findViewById(R.id.layout_boy);
		girlLayout.setBackgroundColor(0xD1B05DB4);
		boyLayout.setBackgroundColor(0xD149BEB4);
		girlLayout.setOnClickListener(this);
		boyLayout.setOnClickListener(this);
	}
	/**
	 * Posts pass_key, user_id and the sex code. Unlike the edit screens, the JsonTask here is
	 * built without a progress message.
	 */
	public void LoadSex(String sex){
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("sex", sex);
		JsonTask jsonTask=new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_user_sex, new SexChangeJsonCallback(this), 1);
		jsonTask.asyncJson(params,true);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_girl:
			// The girl panel sends "0" and the boy panel sends "1".
			LoadSex("0");
			break;
		case R.id.layout_boy:
			LoadSex("1");
			break;
		default:
			break;
		}
	}
	@Override
	public void finish() {
		// Every call to finish, including the default back press, checks the user_is_sex
		// preference. Only the exact string 1 launches TabHostActivity before this activity
		// closes.
		if(SM.spLoadString(context, "user_is_sex").equals("1")){
			startActivity(new Intent(context,TabHostActivity.class));
		}
		super.finish();
	}
	
}
