/*
 * Opens the sticker screen and requests a page of sticker groups from the server as soon as it is
 * created; ChartletJsonCallback, constructed with this activity, handles the reply.
 */
package com.qh.half.activity.camera3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.MyGridView;
import android.view.View;
import android.widget.LinearLayout;

import com.qh.half.R;
import com.qh.half.adapter.CharletGridViewAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

import unnamed.ChartletJsonCallback;

/**
 * 相机贴图界面
 */
public class ChartletCamera3Activity extends Activity implements
		View.OnClickListener {
	public Context context = this;
	/** 贴图组控件 */
	LinearLayout sortLayout;
	/** 贴图控件 */
	MyGridView gridView;
	/** 贴图的GridView的适配器 */
	CharletGridViewAdapter gridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera3_chartlet);

		sortLayout = (LinearLayout) findViewById(R.id.layout_sort);
		gridView = (MyGridView) findViewById(R.id.gridview);

		// Created before loadData because the request reads its page number from this adapter.
		gridAdapter = new CharletGridViewAdapter();

		loadData();

	}

	/**
	 * Posts pass_key and the adapter's current page to the root URL plus half_pendant_group, with
	 * the reply going to ChartletJsonCallback.
	 */
	public void loadData() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("page", gridAdapter.getPage());
		JsonTask task = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.half_pendant_group, new ChartletJsonCallback(this),
				1, true);
		task.asyncJson(params, true);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;

		default:
			break;
		}
	}

}
