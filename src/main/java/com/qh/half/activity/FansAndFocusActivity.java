/*
 * Shows a paged list of users for the user id passed in the intent. The "TYPE" extra selects one
 * of four endpoints. onCreate wires the views and adapter, and then doSearch reads the extras,
 * sets the title and sends the first request. Responses come back through the static parseResultOf
 * into parseResult. The adapter's page counter is read for each request and advanced after each
 * successful response.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.SearchAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.FansBackClickListener;
import unnamed.FansRefreshListener;
import unnamed.FansFootViewListener;
import unnamed.FansDataCallback;
import unnamed.SearchDataTypeToken;

public class FansAndFocusActivity extends Activity {
	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listView;
	public SearchAdapter adapter;
	private ImageView backButton;
	private TextView titleView;;
	/**
	 * Holds the "TYPE" extra. Values 1 to 4 select the endpoint in getSearchListMyFans, and 1 and
	 * 4 also set the title.
	 */
	private int type;
	private String userId;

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
		setContentView(R.layout.activity_fans_and_focus);
		initView();
		doSearch();
	}

	public void initView() {
		refreshLayout = (HalfSwipeRefreshLayout) this.findViewById(R.id.halfSwipeRefreshLayout_ff);
		listView = (ListViewWithAutoLoad) this.findViewById(R.id.listViewWithAutoLoad_ff);
		titleView = (TextView) this.findViewById(R.id.txt_title);
		backButton = (ImageView) this.findViewById(R.id.img_back);
		backButton.setOnClickListener(new FansBackClickListener(this));
		// The list starts empty, and the adapter's page counter starts the paging.
		adapter = new SearchAdapter(this, new ArrayList<>());
		refreshLayout.setOnRefreshListener(new FansRefreshListener(this));
		listView.setFootViewListener(new FansFootViewListener(this));
		listView.setAdapter(adapter);
	}

	public void doSearch() {
		Bundle bundle = getIntent().getExtras();
		// Requires the launching intent to carry extras; getExtras() returns null otherwise, and
		// this line throws.
		type = bundle.getInt("TYPE");
		userId = bundle.getString("USERID");
		System.out.println("===type===" + type + "====userId====" + userId);
		// Only types 1 and 4 change the title; for other values the layout's title text stays.
		switch (type) {
		case 1:
			titleView.setText(getResources().getString(R.string.title_fans));
			break;
		case 4:
			titleView.setText(getResources().getString(R.string.title_fans));
			break;
		}
		getSearchListMyFans();
	}

	public void getSearchListMyFans() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", userId);
		// Sends the adapter's current page counter, which parseResult advances after each
		// successful response.
		params.put("page", adapter.getPage());
		// For a type outside 1 to 4, fromUrl stays null and is passed to JsonTask unchanged.
		String fromUrl = null;
		switch (type) {
		case 1:
			fromUrl = Utils.get_url_root(this) + ApiSite.half_follower;
			break;
		case 2:
			fromUrl = Utils.get_url_root(this) + ApiSite.half_follow;
			break;
		case 3:
			fromUrl = Utils.get_url_root(this) + ApiSite.half_follower_user;
			break;
		case 4:
			fromUrl = Utils.get_url_root(this) + ApiSite.half_follow_user;
			break;
		}
		JsonTask task = new JsonTask(this, fromUrl, new FansDataCallback(this), 1);
		task.asyncJson(params, true);
	}

	public static void parseResultOf(FansAndFocusActivity context, String json) {
		context.parseResult(json);
	}

	private void parseResult(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// optString returns "" when "result" is missing, so a missing field counts as a
			// failure, like any value other than "1".
			if ("1".equals(obj.optString("result"))) {
				// Gson parses the "search_list" string into a list, using the type token.
				ArrayList temp = (ArrayList) new Gson().fromJson(obj.getString("search_list"), new SearchDataTypeToken(
						this).getType());
				// Page 1 replaces the list, for example after a refresh resets the counter. Later
				// pages append.
				if (adapter.getPage() == 1) {
					adapter.setDatas(temp);
				} else {
					adapter.getDatas().addAll(temp);
				}
				adapter.setPage(adapter.getPage() + 1);
				// getString throws when "isnext" is missing, which skips the notify below; the
				// refresh indicator is still cleared.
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
			e.printStackTrace();
		}
		// Runs on every path, including exceptions, so the swipe indicator always stops.
		refreshLayout.setRefreshing(false);
	}

}
