/*
 * Shows a paged fan list for the user whose id arrives as the "USERID" extra, using the shared
 * fans-and-focus layout with a fans title. onCreate attaches the back button, pull-to-refresh and
 * list footer to listeners built on this activity, then requests the first page.
 * getSearchListMyFans sends the adapter's page number. The reply reaches parseResult through
 * forwardResult, which replaces or appends the "search_list" items, advances the page and shows or
 * hides the footer from "isnext".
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
import com.qh.half.adapter.SearchMyFansAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.MyFansBackClickListener;
import unnamed.MyFansFootListener;
import unnamed.MyFansJsonCallBack;
import unnamed.MyFansRefreshListener;
import unnamed.MyFansTypeToken;

/**
 * 我的粉丝：自己的粉丝列表，可以回粉或取消关注
 */
public class MyFansActivity extends Activity {
	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listView;
	public SearchMyFansAdapter adapter;
	private ImageView backButton;
	private TextView titleView;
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
		refreshLayout = (HalfSwipeRefreshLayout) this.findViewById(R.id.halfSwipeRefreshLayout_ff);
		listView = (ListViewWithAutoLoad) this.findViewById(R.id.listViewWithAutoLoad_ff);
		titleView = (TextView) this.findViewById(R.id.txt_title);
		backButton = (ImageView) this.findViewById(R.id.img_back);
		backButton.setOnClickListener(new MyFansBackClickListener(this));
		titleView.setText(getResources().getString(R.string.title_fans));
		adapter = new SearchMyFansAdapter(this, new ArrayList<>());
		refreshLayout.setOnRefreshListener(new MyFansRefreshListener(this));
		listView.setFootViewListener(new MyFansFootListener(this));
		listView.setAdapter(adapter);
		// Read before the first request, because that request sends the id as "userid".
		userId = getIntent().getStringExtra("USERID");
		getSearchListMyFans();
	}

	/** 粉丝列表 */
	public void getSearchListMyFans() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", userId);
		params.put("page", adapter.getPage());
		JsonTask task = new JsonTask(this, Utils.get_url_root(this) + ApiSite.half_follower, new MyFansJsonCallBack(this), 1);
		task.asyncJson(params, true);
	}

	public static void forwardResult(MyFansActivity context, String json) {
		context.parseResult(json);
	}

	private void parseResult(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// optString gives "" when result is missing, so such a reply takes the failure branch
			// and removes the footer.
			if ("1".equals(obj.optString("result"))) {
				// Gson reads "search_list" with the element type from MyFansTypeToken. A missing
				// key throws and ends in the catch below.
				ArrayList temp = (ArrayList) new Gson().fromJson(obj.getString("search_list"), new MyFansTypeToken(
						this).getType());
				if (adapter.getPage() == 1) {
					adapter.setDatas(temp);
				} else {
					adapter.getDatas().addAll(temp);
				}
				// The page advances only on success, so after a failed reply the next request asks
				// for the same page again.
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
			e.printStackTrace();
		}
		// Runs after success, after failure and after a parse error, so the refresh spinner is
		// stopped in every case.
		refreshLayout.setRefreshing(false);
	}

}
