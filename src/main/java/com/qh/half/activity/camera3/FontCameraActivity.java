/*
 * Shows a paged list of fonts. onCreate binds an auto-loading list view to an adapter that starts
 * empty, then loadDatas posts the pass key and the adapter's current page to the font endpoint and
 * hands the JSON reply to FontListCallback. The list's footer listener also receives this
 * activity.
 */
package com.qh.half.activity.camera3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.FontAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FontListCallback;
import unnamed.FootViewListener;

public class FontCameraActivity extends Activity implements View.OnClickListener {

	public Context context = this;

	public ListViewWithAutoLoad list_view_font;// 字体列表
	public FontAdapter adapter;// 字体适配
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("拍照-字体页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("拍照-字体页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera3_font);
		list_view_font = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		// The adapter starts with an empty list, and it must exist before loadDatas runs because
		// its getPage value is the page sent in the request.
		adapter = new FontAdapter(context, new ArrayList<>());
		list_view_font.setFootViewListener(new FootViewListener(this));
		list_view_font.setAdapter(adapter);

		loadDatas();
	}

	public void loadDatas() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		// The page is read from the adapter at call time, so each call asks for whatever page the
		// adapter reports at that moment.
		map.put("page", adapter.getPage());

		JsonTask jTask = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_font, new FontListCallback(this), 1, false);
		jTask.asyncJson(map, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:// 关闭界面
			finish();
			break;
		}
	}

}
