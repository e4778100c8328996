/*
 * Shows a paged list loaded from the half_user_account_came endpoint for the user given by the
 * follow_id extra. onCreate wires the refresh and load-more listeners to this activity and
 * requests the first page. The response goes to UserCenterCameDataCallback, which is given this
 * activity. The adapter's page counter is the page that loadDatas sends.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.UserCenterCameAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.UserCenterCameDataCallback;
import unnamed.UserCenterCameLoadMoreListener;
import unnamed.UserCenterCameRefreshListener;

/**
 * 他人来过
 */
public class UserCenterCameActivity extends Activity implements View.OnClickListener {

	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	public UserCenterCameAdapter adapter;
	Context context = this;
	/**
	 * Read once from the follow_id extra in onCreate and sent unchanged with every page request.
	 * It stays null if the extra is absent.
	 */
	String followId;

	// 友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在onPause
																// 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_footmark);

		followId = getIntent().getStringExtra("follow_id");
		refreshLayout=(HalfSwipeRefreshLayout) this.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) this.findViewById(R.id.listViewWithAutoLoad);
		adapter = new UserCenterCameAdapter(context, new ArrayList<>());
		refreshLayout.setOnRefreshListener(new UserCenterCameRefreshListener(
				this));
		listView.setFootViewListener(new UserCenterCameLoadMoreListener(this));

		listView.setAdapter(adapter);
		loadDatas();

	}

	/**
	 * Sends the signed-in user, the followed user and the adapter's current page. The callback
	 * binds the results, not this method.
	 */
	public void loadDatas() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("follow_id", followId);
		params.put("page", adapter.getPage());
		

		new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.half_user_account_came, 	
				new UserCenterCameDataCallback(this),
				1, false).asyncJson(params, true);

	}

	@Override
	public void onClick(View v) {
		// Only the back control closes the screen; every other id is ignored.
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		default:
			break;
		}

	}

}
