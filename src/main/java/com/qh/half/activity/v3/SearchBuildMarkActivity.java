/*
 * Searches for places by keyword in a chosen city through the map SDK's POI search, then runs
 * nearby searches around a point. onCreate configures the location client shared through the
 * application for high accuracy, bd09ll coordinates and addresses, registers a location callback
 * and starts it; onPause and onDestroy detach the callback and stop the client. startSearch needs
 * a keyword and a known location, resets the results and sends a city search. runNextSearch walks
 * searchStep through nearby schools, nearby cafés and finally binds the collected results,
 * advancing one step per call. A city chosen on another screen arrives through a shared-preference
 * key read in onResume.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.MyListView;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.qh.half.HalfApplication;
import com.qh.half.R;
import com.qh.half.adapter.SearchBuildMarkAdapter;
import com.qh.half.model.SearchBuildMarkData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.SearchBuildMarkRefreshListener;
import unnamed.SearchBuildMarkPoiListener;
import unnamed.SearchBuildMarkLocationListener;

/**
 * 
 * 建筑搜索
 * 
 *
 */
public class SearchBuildMarkActivity extends Activity implements View.OnClickListener{

	public HalfSwipeRefreshLayout refreshLayout;
	public TextView cityView;
	public EditText searchInput;
	TextView searchButton,firstTipView;
	public TextView secondTipView;
	MyListView firstListView;
	public MyListView secondListView;
	/**
	 * Only read here, never assigned in this class; startSearch refuses to search while it is
	 * null.
	 */
	public BDLocation location;
	public LatLng currentLatLng;
	
	public Context context=this;
	private LocationClient locationClient;
	private PoiSearch poiSearch=null;
	private int searchStep=0;//0附近学校，1附近咖啡厅,2其他
	/**
	 * Set true when a search is sent. Nothing in this class sets it back to false.
	 */
	private boolean searchRequested=false;
	
	/**
	 * Replaced with a fresh list by each startSearch; runNextSearch binds it to the second list
	 * once the step sequence finishes.
	 */
	public ArrayList<SearchBuildMarkData> results=new ArrayList<>();

	/**
	 * Static accessors expose private state to helper listener classes.
	 */
	public static LocationClient getLocationClient(SearchBuildMarkActivity curr){
		return curr.locationClient;
	}
	public static void setSearchStep(SearchBuildMarkActivity curr,int value){
		curr.searchStep=value;
	}
	public static boolean isSearchRequested(SearchBuildMarkActivity curr){
		return curr.searchRequested;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_build_mark);
		
		refreshLayout=(HalfSwipeRefreshLayout)findViewById(R.id.halfSwipeRefreshLayout);
		cityView=(TextView)findViewById(R.id.txt_city);
		searchInput=(EditText)findViewById(R.id.edit_search);
		searchButton=(TextView)findViewById(R.id.txt_serach);
		firstTipView=(TextView)findViewById(R.id.txt_tips_01);
		firstListView=(MyListView)findViewById(R.id.myListView_01);
		secondTipView=(TextView)findViewById(R.id.txt_tips_02);
		secondListView=(MyListView)findViewById(R.id.myListView_02);
		
		refreshLayout.setOnRefreshListener(new SearchBuildMarkRefreshListener(this));

		poiSearch=PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new SearchBuildMarkPoiListener(this));
		
		// The client belongs to the application, so these options apply to the app-wide client and
		// the callback must be cleared when this screen pauses or is destroyed.
		locationClient=((HalfApplication)getApplication()).locationClient;
		LocationClientOption option=new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		((HalfApplication)getApplication()).setLocationCallBack(new SearchBuildMarkLocationListener(this));
		locationClient.start();
	}
	@Override
	protected void onPause() {
		// Detaching and stopping happen only while the client runs, so a client stopped after a
		// fix is left alone.
		if(locationClient.isStarted()){
			((HalfApplication)getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		if(locationClient.isStarted()){
			((HalfApplication)getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.txt_serach:
			startSearch();
			break;
		case R.id.txt_city:
			startActivity(new Intent(context,RegionLetterListActivity.class));
			break;
		}
	}
	void startSearch(){
		// Text is trimmed, so a whitespace-only keyword counts as empty and is rejected below.
		String key=String.valueOf(searchInput.getText()).trim();
		String cityName=String.valueOf(cityView.getText()).trim();
		if(key.equals("")){
			SM.toast(context, "关键字不能为空");
		}else if(location==null){
			SM.toast(context, "定位失败，请稍后再试");
		}else {
			SM.toast(context, "正在搜索地点，请稍后...");
			searchRequested=true;
			results=new ArrayList<>();
			// Asks for the first result page with at most 50 places in the named city.
			poiSearch.searchInCity((new PoiCitySearchOption()).city(cityName).keyword(key).pageNum(0).pageCapacity(50));
		}
	}
	
	public void runNextSearch(){
		// Trace: step 0 searches schools and becomes 1, step 1 searches cafés and becomes 2, step
		// 2 binds the results and becomes 3; any later call also lands in the default branch and
		// binds again.
		switch(searchStep){
		case 0:
			// Both nearby searches use a 1000 m radius around currentLatLng, which must be set
			// before this runs.
			poiSearch.searchNearby(new PoiNearbySearchOption().radius(1000).keyword("学校").location(currentLatLng).pageNum(0));
			break;
		case 1:
			poiSearch.searchNearby(new PoiNearbySearchOption().radius(1000).keyword("咖啡厅").location(currentLatLng).pageNum(0));
			break;
		default:
			secondListView.setAdapter(new SearchBuildMarkAdapter(context, results));
			break;
		}
		
		searchStep+=1;	
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		// A fix that had not come when onPause stopped the client is asked for again. Once a
		// location is known the client stays stopped, so no later fix overwrites a picked city.
		if(location==null && !locationClient.isStarted()){
			((HalfApplication)getApplication()).setLocationCallBack(new SearchBuildMarkLocationListener(this));
			locationClient.start();
		}
		// "no_value" marks that no city is pending; a stored city is shown and the marker written
		// back, so the same pick is applied once.
		if(!SM.spLoadString(context, "city_name").equals("no_value")){
			cityView.setText(SM.spLoadString(context, "city_name"));
			SM.spSaveString(context, "city_name", "no_value");
		}
	}
}
