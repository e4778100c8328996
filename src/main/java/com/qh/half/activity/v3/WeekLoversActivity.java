/*
 * Shows a pairing screen with two users' heads and names and a love index fetched from the server,
 * and routes taps to profile, pair, notice, invite and web pages. onCreate binds the views through
 * initView and then calls loadDatas, which posts the request with a WeekLoversDataCallback built
 * around this activity. The public static dispatchBindData forwards a response string to the
 * private bindData. bindData parses the response into loversData, which onClick later reads for
 * user and lovers ids, so the head and house taps do nothing until a response has been bound.
 * Every resume after the first reloads the data.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.model.BeautifulLoversData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.WeekLoversDataCallback;
import unnamed.WeekLoversDataType;

public class WeekLoversActivity extends Activity implements View.OnClickListener{

	Context context = WeekLoversActivity.this;
	
	TextView aboutView, billboardView, taHouseView, foundView, goView;
	
	TextView loverIndexView;
	
	Intent intent;
	BeautifulLoversData loversData;
	
	/**
	 * Stays false until the first onResume has run; onCreate has already called loadDatas by then,
	 * so the first resume skips a second fetch and only later resumes reload.
	 */
	boolean hasResumed = false;
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(context);
		
		if(hasResumed)
			loadDatas();
		hasResumed = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lovers_week);
		
		backgroundImage = (ImageView) findViewById(R.id.img_bg);
		Utils.loadBigLocResImg(context, backgroundImage, 500, "bg_lovers_week.png", "/sdcard/yiban/images/qwe15gy5as3v78th63vd98ec25");
		
		initView();
		loadDatas();
	};
	
	ImageView backgroundImage;
	TextView leftUserName, rightUserName;
	RoundImageView leftUserHead, rightUserHead;
	
	public void initView(){

		leftUserHead = (RoundImageView) findViewById(R.id.img_lovers_left_user_head);
		rightUserHead = (RoundImageView) findViewById(R.id.img_lovers_right_user_head);
		
		leftUserName = (TextView) findViewById(R.id.txt_lovers_left_user_name);
		rightUserName = (TextView) findViewById(R.id.txt_lovers_right_user_name);
		loverIndexView = (TextView) findViewById(R.id.txt_lovers_week_lover_index);
		
		taHouseView = (TextView) findViewById(R.id.txt_lovers_week_tahouse);
		billboardView = (TextView) findViewById(R.id.txt_lovers_week_billboard);
		goView = (TextView) findViewById(R.id.txt_lovers_week_go);
		foundView = (TextView) findViewById(R.id.txt_lovers_week_found);
		aboutView = (TextView) findViewById(R.id.txt_lovers_week_about);
		
		// Both action views start hidden; once data arrives, bindData shows exactly one of them,
		// depending on whether the current user has a pair.
		foundView.setVisibility(View.GONE);
		goView.setVisibility(View.GONE);
		
		leftUserHead.setOnClickListener(this);
		rightUserHead.setOnClickListener(this);
		
		leftUserHead.setBorderWidth(4);
		leftUserHead.setBorderColor(getResources().getColor(R.color.c1));
		rightUserHead.setBorderWidth(4);
		rightUserHead.setBorderColor(getResources().getColor(R.color.c1));
		
		taHouseView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		billboardView.setOnClickListener(this);
		foundView.setOnClickListener(this);
		goView.setOnClickListener(this);
		
		
	}
	
	/**
	 *	加载页面需要的数据
	 *
	 */
	public void loadDatas(){
		
		// The request carries the fixed pass key and the current user's id; the response goes to
		// WeekLoversDataCallback, which receives this activity.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(context));
		
		JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_lovers, new WeekLoversDataCallback(this), 1, false);
		task.asyncJson(params, true);
		
	}
	
	
	/**
	 * Static entry point that lets code outside this class reach the private bindData.
	 */
	public static void dispatchBindData(WeekLoversActivity activity, String json) {
		activity.bindData(json);
	}
	/**
	 * 	绑定数据
	 * @param json
	 */
	private void bindData(String json){
		
		try {
			
			JSONObject jsonroot = new JSONObject(json);
			
			// Only result "1" binds data. Any other result leaves the views as they are, and any
			// exception, such as a missing key or a null name, is caught and logged.
			if (jsonroot.getString("result").equals("1")) {
				
				loversData = new Gson().fromJson(jsonroot.getString("data"), new WeekLoversDataType(this).getType());
				
				leftUserName.setText(loversData.getLeft_user_name().trim());
				ImageLoadUtil.show(context, loversData.getLeft_user_head(), leftUserHead);
				
				rightUserName.setText(loversData.getRight_user_name().trim());
				ImageLoadUtil.show(context, loversData.getRight_user_head(), rightUserHead);
				
				loverIndexView.setText(loversData.getLove_index());
				
				// Both views are reset before one is shown, because a reload from onResume reuses
				// the same views and an earlier response could otherwise leave the wrong one
				// visible.
				foundView.setVisibility(View.GONE);
				goView.setVisibility(View.GONE);
				
				// For example, my_lovers_id "0" shows the found (invite) view, while any other id
				// such as "42" shows the go view.
				if (loversData.getMy_lovers_id().equals("0")) {
					foundView.setVisibility(View.VISIBLE);
				} else {
					goView.setVisibility(View.VISIBLE);
				}
				
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	
	}
	

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		
		case R.id.img_lovers_left_user_head:
			if (loversData != null) {
				// Tapping the current user's own head does nothing; only another user's head opens
				// OthersCerterActivity with that id as USERID.
				if (!Utils.get_user_id(context).equals(loversData.getLeft_userID())) {
					intent = new Intent(context, OthersCerterActivity.class);
					intent.putExtra("USERID", loversData.getLeft_userID());
					startActivity(intent);
				}
			}
			break;
			
		case R.id.img_lovers_right_user_head:
			if (loversData != null) {
				if (!Utils.get_user_id(context).equals(loversData.getRight_userID())) {
					intent = new Intent(context, OthersCerterActivity.class);
					intent.putExtra("USERID", loversData.getRight_userID());
					startActivity(intent);
				}
			}
			break;
			
		case R.id.txt_lovers_week_tahouse:
			if (loversData != null) {
				// Both branches open CoteLoversActivity. In the first branch the two ids are
				// equal, so either way the id passed is the shown pair's lovers_id.
				if (loversData.getLovers_id().equals(loversData.getMy_lovers_id())) {
					intent = new Intent(context, CoteLoversActivity.class);
					intent.putExtra("lovers_id", loversData.getMy_lovers_id());
					startActivity(intent);
				} else {
					intent = new Intent(context, CoteLoversActivity.class);
					intent.putExtra("lovers_id", loversData.getLovers_id());
					startActivity(intent);
				}
			}
			
			break;
			
		case R.id.txt_lovers_week_billboard:
			intent = new Intent(context, NoticeLoversActivity.class);
			startActivity(intent);
			break;
			
		case R.id.txt_lovers_week_found:
			intent = new Intent(context, InviteLoversActivity.class);
			startActivity(intent); 
			break;
		
		case R.id.txt_lovers_week_about:
			
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("title", "关于最美情侣");
			// The about page URL comes from Utils.get_theme_page_url with the key "3".
			intent.putExtra("url", Utils.get_theme_page_url(context, "3"));
			startActivity(intent);
			
			break;
			
		case R.id.txt_lovers_week_go:
			intent = new Intent(context, CoteLoversActivity.class);
			intent.putExtra("lovers_id", loversData.getMy_lovers_id());
			startActivity(intent); 
			break;

		default:
			break;
		}
		
	}
	
	
}
