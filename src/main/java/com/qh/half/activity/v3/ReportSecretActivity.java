/*
 * Lets the user write a report about another user and send it. onCreate reads the target id from
 * the intent and wires the top-right button. A click on that button hides the keyboard and then
 * calls loadDatas. loadDatas gathers the pass key, the current user id, the target id and the
 * trimmed text into a map. It hands that map to a JsonTask aimed at the report endpoint, and
 * ReportSecretCallback receives the reply. Page visits are timed with Umeng analytics in onResume
 * and onPause.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ReportSecretCallback;

/**
 * 举报 (TaskSecretActivity 传入 beau_id = 对方的 user_id)
 */
public class ReportSecretActivity extends Activity implements View.OnClickListener {

	public Context context = this;
	/**
	 * Starts empty but is overwritten in onCreate, and getStringExtra gives null when the caller
	 * put no beau_id extra.
	 */
	String beauId = "";
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secret_report);
		// Read once here; loadDatas sends whatever this holds, null included.
		beauId = getIntent().getStringExtra("beau_id");
		contentEdit = (EditText) findViewById(R.id.ed_secret_report);
		findViewById(R.id.txt_top_right).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_top_left:
				finish();
				break;
			case R.id.txt_top_right:
				SM.goneKeyboard(contentEdit);
				loadDatas();
				break;
		}
	}

	/**
	 * Builds the request map and starts the request; the reply goes to ReportSecretCallback, which
	 * is created with this activity.
	 */
	public void loadDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("beau_id", beauId);
		// Surrounding spaces are trimmed, and an empty text is still sent as an empty string
		// because nothing checks it first.
		params.put("content", contentEdit.getText().toString().trim());
		// The full address is the root from Utils.get_url_root plus the report path from ApiSite.
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_beau_report, new ReportSecretCallback(this), 1,
				"正在举报").asyncJson(params, true);
	}
}
