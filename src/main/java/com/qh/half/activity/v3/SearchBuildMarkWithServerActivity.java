/*
 * Searches places through the app server and pages the results into an auto-loading list. onCreate
 * binds an empty adapter and starts the location client shared through the application, with a
 * callback that is detached again on pause and destroy. LoadData builds each request from the
 * typed keyword, user id, the adapter's page, the current location and the city text, and posts it
 * with a JSON callback. The search button and a city returned from the city list both clear the
 * rows, reset the page to 1 and load, so a new query always starts from the top. Location is asked
 * for again on resume while no fix is known.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.qh.half.HalfApplication;
import com.qh.half.R;
import com.qh.half.adapter.SearchBuildMarkWithServerAdapter;
import com.qh.half.model.BuildMarkData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SearchWithServerRefreshListener;
import unnamed.SearchWithServerFootListener;
import unnamed.SearchWithServerLocationListener;
import unnamed.SearchBuildMarkJsonCallback;

/**
 * 建筑搜索
 * 
 *
 */
public class SearchBuildMarkWithServerActivity extends Activity implements
		View.OnClickListener {

	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	public TextView cityView;
	public EditText searchInput;
	TextView searchButton;
	public TextView tipsView;
	public SearchBuildMarkWithServerAdapter adapter;
	public BDLocation location;
	LatLng currentLatLng;
	/**
	 * Rebuilt on every LoadData call, so no parameter from an earlier request carries over.
	 */
	HashMap<String, Object> requestParams;
	public Context context = this;
	private LocationClient locationClient;
	public ArrayList<BuildMarkData> buildMarks = new ArrayList<>();
	/**
	 * Holds the trimmed text sent with the latest request.
	 */
	String keyword = "";

	public static LocationClient getLocationClient(
			SearchBuildMarkWithServerActivity curr) {
		return curr.locationClient;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_build_mark_with_server);

		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		cityView = (TextView) findViewById(R.id.txt_city);
		searchInput = (EditText) findViewById(R.id.edit_search);
		searchButton = (TextView) findViewById(R.id.txt_serach);
		tipsView = (TextView) findViewById(R.id.txt_tips);

		adapter = new SearchBuildMarkWithServerAdapter(context, new ArrayList<BuildMarkData>());
		listView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(new SearchWithServerRefreshListener(
				this));
		listView.setFootViewListener(new SearchWithServerFootListener(this));

		locationClient = ((HalfApplication) getApplication()).locationClient;
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		((HalfApplication) getApplication())
				.setLocationCallBack(new SearchWithServerLocationListener(this));
		locationClient.start();
	}

	public void LoadData() {
		keyword = searchInput.getText().toString().trim();
		requestParams = new HashMap<String, Object>();
		requestParams.put("pass_key", ApiSite.pass_key);
		requestParams.put("userid", Utils.get_user_id(context));
		requestParams.put("search", keyword);
		// The page comes from the adapter; callers that start a new search must reset it to 1
		// first.
		requestParams.put("page", adapter.getPage());
		// Without a fix the coordinate keys are still sent, as empty strings, so the request
		// always has the same keys.
		if (location != null) {
			requestParams.put("user_longitude",
					String.valueOf(location.getLongitude()));
			requestParams.put("user_latitude",
					String.valueOf(location.getLatitude()));
		} else {
			requestParams.put("user_longitude", "");
			requestParams.put("user_latitude", "");
		}
		// The city is whatever the city view shows, whether typed by the default layout or set
		// from a returned pick in onResume.
		requestParams.put("city_name", cityView.getText().toString().trim());
		new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.half_lbstag_search,
				new SearchBuildMarkJsonCallback(this), 1)
				.asyncJson(requestParams, true);
	}

	@Override
	protected void onPause() {
		if (locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		if (locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			// The keyboard is hidden before the screen closes.
			SM.goneKeyboard(searchInput);
			finish();
			break;
		case R.id.txt_serach:
			// Rows are cleared and the page reset before LoadData, because LoadData reads the page
			// from the adapter.
			adapter.setDatas(new ArrayList<BuildMarkData>());
			SM.goneKeyboard(searchInput);
			adapter.setPage(1);
			LoadData();
			break;
		case R.id.txt_city:
			startActivity(new Intent(context, RegionLetterListActivity.class));
			// Opens the city list; its choice comes back through the "city_name" preference read
			// in onResume.
			SM.goneKeyboard(searchInput);
			break;
		}
	}

	/*
	 * 选择城市回传
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);		
		// The client is restarted only when no fix has been received and it is not already
		// running.
		if (location == null && !locationClient.isStarted()) {
			((HalfApplication) getApplication())
					.setLocationCallBack(new SearchWithServerLocationListener(this));
			locationClient.start();
		}
		// A pending city pick is shown, the list reset to page 1 and reloaded, then the "no_value"
		// marker is stored so the same pick is not applied on the next resume.
		if (!SM.spLoadString(context, "city_name").equals("no_value")) {
			cityView.setText(SM.spLoadString(context, "city_name"));
			adapter.setDatas(new ArrayList<BuildMarkData>());
			adapter.setPage(1);
			LoadData();
			SM.spSaveString(context, "city_name", "no_value");
		}
	}
}
