/*
 * Shows a paged list of reward entries fetched from the server, with pull-to-refresh and a footer
 * that loads more. onCreate wires the views to an empty adapter and requests the first page.
 * dispatchLoadResult feeds a response text into parseRewardList. The adapter holds both the rows
 * and the page counter, so each successful parse advances the page the next loadDatas call asks
 * for. The footer shows only while the server reports more pages, and the refresh spinner is
 * cleared after every parse attempt.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.RewardsAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.RewardsRefreshListener;
import unnamed.RewardsFootListener;
import unnamed.RewardsJsonCallback;
import unnamed.RewardsTypeToken;

public class RewardsActivity extends Activity implements View.OnClickListener{
	
	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listView;
	ImageView backButton;
	Context context=this;
	public RewardsAdapter adapter;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Analytics page tracking starts here and is closed in onPause, so the two calls stay
		// paired per visible period.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rewards);
		
		refreshLayout=(HalfSwipeRefreshLayout)findViewById(R.id.halfSwipeRefreshLayout);
		listView=(ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad);
		backButton=(ImageView)findViewById(R.id.img_top_left);
		backButton.setOnClickListener(this);
		
		// The adapter starts empty; its page counter is what loadDatas sends and what
		// parseRewardList uses to choose between replacing and appending.
		adapter=new RewardsAdapter(context, new ArrayList<>());
		refreshLayout.setOnRefreshListener(new RewardsRefreshListener(this));
		listView.setFootViewListener(new RewardsFootListener(this));
		listView.setAdapter(adapter);
		
		loadDatas();
	}
	
	/**
	 * 数据加载
	 */
	public void loadDatas() {
		HashMap<String, Object> requestParams=new HashMap<String, Object>();
		requestParams.put("pass_key", ApiSite.pass_key);
		// The page is read from the adapter, so to reload from the top the adapter's page must be
		// set back to 1 before this call.
		requestParams.put("page", adapter.getPage());
		new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_theme_list, new RewardsJsonCallback(this),1,false ).asyncJson(requestParams, true);
	}
	/**
	 * Static bridge that lets helper listener classes hand a response to the private parser.
	 */
	public static void dispatchLoadResult(RewardsActivity curr, String json) {
		curr.parseRewardList(json);
	}
	private void parseRewardList(String json){
		try {
			JSONObject result=new JSONObject(json);
			// getString throws when "result" is missing, which lands in the catch; any value other
			// than "1" only removes the footer and leaves rows and page as they were.
			if(result.getString("result").equals("1"))	{
				ArrayList rewardDatas=(ArrayList)new Gson().fromJson(result.getJSONObject("data").getString("list"),new RewardsTypeToken(this).getType());
			
				// Page 1 replaces the shown rows, even when empty. Later pages are appended.
				if(adapter.getPage()==1)
					adapter.setDatas(rewardDatas);
				else	
					adapter.getDatas().addAll(rewardDatas);
				
				// For example, after page 1 loads the counter becomes 2, so the next footer load
				// requests page 2.
				adapter.setPage(adapter.getPage()+1);
				// "isnext" equal to "1" keeps the footer for another load; any other value removes
				// it so no further page is requested.
				if(result.getJSONObject("data").getString("isnext").equals("1"))
					listView.showFootView();
				else
					listView.removeFootView();
				adapter.notifyDataSetChanged();
			}else{
				listView.removeFootView();
			}
		} catch (Exception e) {
			// A parse failure is only logged; rows and page counter stay unchanged.
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		// Runs on every path, success, server refusal or exception, so the refresh spinner never
		// stays on.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		}
	}
}
