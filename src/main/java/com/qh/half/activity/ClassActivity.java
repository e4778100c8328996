/*
 * Shows a paged list of photo entries for one class. The adapter's page counter is the shared
 * state: loadDatas sends it, and parseResult advances it after each successful response. loadDatas
 * posts the counter and the "class_id" intent extra to the note-detail endpoint, and the response
 * reaches the private parseResult through the static parseResultOf. Page 1 replaces the list and
 * later pages append to it. A broadcast receiver for "update_listview" is registered in onCreate
 * and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ClassRefreshListener;
import unnamed.ClassFootViewListener;
import unnamed.ClassScrollStopListener;
import unnamed.ClassUpdateReceiver;
import unnamed.ClassDataCallback;
import unnamed.LeftPhotoTypeToken;

public class ClassActivity extends Activity implements View.OnClickListener {
	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listView;
	TextView titleView;
	ImageView headImage;
	ImageView addHalfButton;
	TextView headMessage;
	public HalfListAdapter adapter;
	BroadcastReceiver updateReceiver;
	Context context = this;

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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class);
		refreshLayout = (HalfSwipeRefreshLayout) this
				.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) this
				.findViewById(R.id.listViewWithAutoLoad);
		titleView = (TextView) this.findViewById(R.id.title);
		addHalfButton = (ImageView) this.findViewById(R.id.addHalf);
		addHalfButton.setOnClickListener(this);
		// The adapter starts empty, and its page counter decides which page loadDatas requests.
		adapter = new HalfListAdapter(context, new ArrayList<LeftPhoto>());
		refreshLayout.setOnRefreshListener(new ClassRefreshListener(this));
		listView.setFootViewListener(new ClassFootViewListener(this));
		listView.setScrollStopListener(new ClassScrollStopListener(this));
		listView.setAdapter(adapter);
		// The footer stays hidden until a response reports that a further page exists.
		listView.removeFootView();
		// The first request is sent before the receiver is registered, so the list can start
		// loading as soon as the activity is created.
		loadDatas();
		updateReceiver = new ClassUpdateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_listview");
		this.registerReceiver(updateReceiver, intentFilter);
	}

	
	/**
	 * Inflates the class banner and adds it as the list's header. parseResult calls this only
	 * while the header count is 0, so the header is added at most once.
	 */
	public void initHeadView() {
		View header = this.getLayoutInflater().inflate(R.layout.head_class,
				null);
		headImage = (ImageView) header.findViewById(R.id.img_head);
		headMessage = (TextView) header.findViewById(R.id.tv_class_message);
		listView.addHeaderView(header);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headImage.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Multiplying before dividing keeps the integer result. For example, a width of 1080 gives
		// 1080*9/16 = 607. Writing 9/16 first would give 0.
		lp.height = dm.widthPixels*9/16;
		headImage.setLayoutParams(lp);
	}

	public void loadDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(context));
		// Sends the adapter's current page, which is 1 on the first load and whatever parseResult
		// last advanced it to afterwards.
		params.put("page", adapter.getPage());
		params.put("class", getIntent().getStringExtra("class_id"));
		params.put("act", "0");
		JsonTask task = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.half_home_class_detail_note, new ClassDataCallback(this), 1, false);
		task.asyncJson(params, true);
	}

	/**
	 * Static entry point that forwards to the private parseResult; the boolean is passed through
	 * and not read there.
	 */
	public static void parseResultOf(ClassActivity context, String json,
			boolean b) {
		context.parseResult(json, b);
	}

	private void parseResult(String json, boolean b) {
		try {
			JSONObject obj = new JSONObject(json);
			// Any "result" other than "1" only hides the footer; the list and page counter stay as
			// they were.
			if (obj.getString("result").equals("1")) {
				// getString throws when "class_activities" is absent. That sends control to the
				// catch, skipping the list update, but the refresh indicator is still cleared
				// below.
				if (obj.getString("class_activities") != null
						&& listView.getHeaderViewsCount() == 0
						&& adapter.getPage() == 1) {
					if (obj.optString("class_activities", "").equals("1")) {
						initHeadView();
						ImageLoadUtil.show(ClassActivity.this,
								obj.optString("class_activities_photo"),
								headImage);
						headMessage.setText(obj.optString(
								"class_activities_text", ""));
					}
				}
				titleView.setText(obj.optString("class_name", ""));
				// The add button is only ever made visible here, never hidden again.
				if (obj.optString("is_photo", "").equals("1")) {
					addHalfButton.setVisibility(View.VISIBLE);
				}
				// Gson turns the "left_photo" string into a list of LeftPhoto using the type
				// token.
				ArrayList<LeftPhoto> temp = new Gson().fromJson(
						obj.getString("left_photo"),
						new LeftPhotoTypeToken(null).getType());
				if (adapter.getPage() == 1) {
					adapter.setDatas(temp);
				} else {
					adapter.getDatas().addAll(temp);
				}
				// For example, after page 1 is shown the counter becomes 2, so the next loadDatas
				// asks for page 2.
				adapter.setPage(adapter.getPage() + 1);
				if (obj.getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				adapter.notifyDataSetChanged();
			} else {
				listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		// Runs after success, server failure or an exception, so the swipe indicator never stays
		// spinning.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.addHalf:
			MobclickAgent.onEvent(this, "add_left_android");
			// The photo flow receives the displayed class name and the class id as a two-element
			// array.
			String param[] = new String[2];
			param[0] = titleView.getText().toString();
			param[1] = getIntent().getStringExtra("class_id");
			Utils.takePhoto(context, 2, null, param);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must match the registration in onCreate; otherwise the receiver would outlive the
		// activity.
		this.unregisterReceiver(updateReceiver);
	}
}
