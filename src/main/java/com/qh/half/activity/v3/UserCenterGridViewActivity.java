/*
 * Shows a paged photo grid for a user, with a square placeholder image when the server reports
 * failure. The request URL, the viewed user id and the screen title all come from intent extras,
 * so one screen can serve several lists. loadDatas sends the adapter's current page, and the
 * response reaches bindData through the static onDataLoaded. Each successful response replaces or
 * appends rows and advances the page by one.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.HalfGridAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.UserCenterGridDataCallback;
import unnamed.UserCenterGridListType;
import unnamed.UserCenterGridLoadMoreListener;
import unnamed.UserCenterGridRefreshListener;

public class UserCenterGridViewActivity extends Activity implements
		View.OnClickListener {
	Context context = this;
	HalfSwipeRefreshLayout refreshLayout;
	GridViewWithAutoLoad gridView;

	public HalfGridAdapter adapter;
	/**
	 * Shown in the title bar. On a failed response, bindData also uses it to choose which
	 * placeholder image to load.
	 */
	String title = "";
	ImageView defaultImage;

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
		setContentView(R.layout.activity_user_center_gridview);

		title = getIntent().getStringExtra("title");
		System.err.println("str_title:" + title);
	
		refreshLayout=(HalfSwipeRefreshLayout) this.findViewById(R.id.halfSwipeRefreshLayout);
		defaultImage=(ImageView)this.findViewById(R.id.img_default);
		
		ViewGroup.LayoutParams layoutParams = defaultImage.getLayoutParams();
		// Makes the placeholder square, half the screen width on each side; a 1080-wide screen
		// gives 540 by 540.
		layoutParams.height = SM.getScreenWidth(this) / 2;
		layoutParams.width = SM.getScreenWidth(this) / 2;
		defaultImage.setLayoutParams(layoutParams);
		
		gridView = (GridViewWithAutoLoad) this.findViewById(R.id.gridView);
		TextView titleView = (TextView) this.findViewById(R.id.txt_title);
		titleView.setText(title);
		adapter =new HalfGridAdapter(context,new ArrayList<>(),2);
		gridView.setAdapter(adapter);
		Utils.setFastDeal(gridView, adapter);
		refreshLayout.setOnRefreshListener(new UserCenterGridRefreshListener(this));
		gridView.setFootViewListener(new UserCenterGridLoadMoreListener(
				this));
		loadDatas();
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

	/**
	 * The endpoint is the url extra itself. userid is the user being viewed and myid is the
	 * signed-in user.
	 */
	public void loadDatas() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", getIntent().getStringExtra("userid"));
		params.put("page", adapter.getPage());
		params.put("myid", Utils.get_user_id(context));
		new JsonTask(context, getIntent().getStringExtra("url"),
				new UserCenterGridDataCallback(this),
				1).asyncJson(params, true);
	}

	/**
	 * Static entry that forwards a raw response string to the private bindData of the given
	 * activity.
	 */
	public static void onDataLoaded(UserCenterGridViewActivity p,
			String strJson, boolean isCamehere) {
		p.bindData(strJson, isCamehere);
	}

	/**
	 * Any exception, including a missing key or a malformed left_photo array, is logged. The
	 * refresh indicator still stops afterwards.
	 */
	private void bindData(String strJson, boolean isCamehere) {
		try {
			JSONObject json = new JSONObject(strJson);
			if (json.getString("result").equals("1")) {

				ArrayList lists = new Gson().fromJson(
						json.getString("left_photo"),
						new UserCenterGridListType(this).getType());
				// Page 1 replaces the rows, even when empty, and the grid replaces the placeholder
				// only when page 1 has items. Later pages are added to the current rows.
				if (adapter.getPage() == 1) {
					// An empty first page leaves the placeholder and the grid visibility
					// unchanged.
					if (lists.size() > 0) {
						defaultImage.setVisibility(View.GONE);
						gridView.setVisibility(View.VISIBLE);
					}
					adapter.setDatas(lists);
				} else {
					adapter.getDatas().addAll(lists);
				}
				// After page 1 is bound the page becomes 2, so the next request asks for page 2.
				adapter.setPage(adapter.getPage() + 1);

				if (json.getString("isnext").equals("1")) {
					gridView.showFootView();
				} else {
					gridView.removeFootView();
				}
				adapter.notifyDataSetChanged();
			} else {
				
				// A failed result hides the grid and shows a local placeholder, chosen by whether
				// the title equals "拼图". The footer is removed in both cases.
				if (title.equals("拼图")) {
					gridView.setVisibility(View.GONE);
					defaultImage.setVisibility(View.VISIBLE);
					Utils.loadBigLocResImg(context,defaultImage, 200, "bg_usercente_1.png","/sdcard/yiban/images/kd2as6df6as2df31a5sd1asjfl");
				} else {
					gridView.setVisibility(View.GONE);
					defaultImage.setVisibility(View.VISIBLE);
					Utils.loadBigLocResImg(context,defaultImage, 200, "bg_usercente_3.png","/sdcard/yiban/images/89q4d2a1sdas4d5as1da5s4da5");
				}
				gridView.removeFootView();
			}

		} catch (Exception e) {
			Log4Trace.show(e);
		}
		refreshLayout.setRefreshing(false);
	}

}
