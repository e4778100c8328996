/*
 * Loads a paged list from the half_follow endpoint and lets the user pick from it or from two
 * fixed rows; the separate click listeners handle the choice. onCreate wires the views and starts
 * the first load. getSearchListMyFocus posts the adapter's current page, and the reply comes back
 * through the static handleSearchResult bridge. That bridge fills or extends the adapter and
 * advances its page. The adapter's page counter is the state everything shares: it is 1 for a
 * replacing load and higher for an appending one.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.PermissionAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.FinishClickListener2;
import unnamed.LoadMoreListener;
import unnamed.PermissionRefreshListener;
import unnamed.PermissionSearchJsonCallback;
import unnamed.ReturnTypeOneClickListener;
import unnamed.ReturnTypeZeroClickListener;
import unnamed.ReturnUserClickListener;
import unnamed.SearchListTypeToken;

/**
 * 谁可以看：所有人、我关注的人，或在我关注的人里选一个。结果码 1，extra tosee_type（"0"/"1"/"2"），
 * 选人时还有 tosee_userID、tosee_userName。
 */
public class PermissionActivity extends Activity {

	ListViewWithAutoLoad listView;
	public HalfSwipeRefreshLayout refreshLayout;
	public PermissionAdapter searchRequest;

	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission);

		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_ff);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad_ff);

		// The adapter starts empty. Its page counter drives both the request parameter and how the
		// reply is merged.
		searchRequest = new PermissionAdapter(this, new ArrayList<>());
		refreshLayout.setOnRefreshListener(new PermissionRefreshListener(this));
		listView.setFootViewListener(new LoadMoreListener(this));
		listView.setAdapter(searchRequest);

		findViewById(R.id.img_back2).setOnClickListener(new FinishClickListener2(this));
		findViewById(R.id.layout_all).setOnClickListener(new ReturnTypeZeroClickListener(this));
		findViewById(R.id.layout_focus).setOnClickListener(new ReturnTypeOneClickListener(this));
		findViewById(R.id.txt_ok).setOnClickListener(new ReturnUserClickListener(this));

		// The first load sends whatever page the new adapter starts on.
		getSearchListMyFocus();
	}

	// 获取我关注的列表
	public void getSearchListMyFocus() {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		maps.put("userid", Utils.get_user_id(this));
		maps.put("page", searchRequest.getPage());

		String url = Utils.get_url_root(this) + ApiSite.half_follow;

		JsonTask json = new JsonTask(this, url, new PermissionSearchJsonCallback(this), 1);
		json.asyncJson(maps, true);
	}

	/**
	 * Static bridge so that objects outside this class can reach the private handler.
	 */
	public static void handleSearchResult(PermissionActivity a, String json) {
		a.handleSearchResult(json);
	}

	private void handleSearchResult(String res) {
		try {
			JSONObject json = new JSONObject(res);
			// optString turns a missing key into "". So any result other than "1", including none
			// at all, only hides the footer and leaves the list unchanged.
			if ("1".equals(json.optString("result"))) {
				ArrayList search_userinfo_list = new Gson().fromJson(json.getString("search_list"),
						new SearchListTypeToken(this).getType());
				// 第一页替换，之后追加
				if (searchRequest.getPage() == 1) {
					searchRequest.setDatas(search_userinfo_list);
				} else {
					searchRequest.getDatas().addAll(search_userinfo_list);
				}
				// The page advances only on success. For example, after page 1 arrives, the next
				// footer load asks for page 2.
				searchRequest.setPage(searchRequest.getPage() + 1);
				// getString throws if isnext is absent. That jumps to the catch after the data was
				// merged but before notifyDataSetChanged.
				if (json.getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				searchRequest.notifyDataSetChanged();
			} else {
				listView.removeFootView();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after success, failure and parse errors alike, so the refresh spinner always stops.
		refreshLayout.setRefreshing(false);
	}
}
