/*
 * Lists topics from the server, either the user's own or all of them, filtered by a typed keyword,
 * with pull-to-refresh and a footer that loads more. The "tip" extra picks the mode: "1" sends the
 * stored user id, any other value sends "0". loadDatas posts the adapter's current page, and
 * dispatchLoadResult routes a response into parseLadyBroList, which replaces or appends rows,
 * advances the page and toggles the footer. onCreate does the first load; every resume after the
 * first reloads page 1, so returning from another screen refreshes the list.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.LadyBroAdapter;
import com.qh.half.model.LadyBroData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SearchLadyBroRefreshListener;
import unnamed.SearchLadyBroFootViewListener;
import unnamed.SearchLadyBroJsonCallback;
import unnamed.SearchLadyBroListTypeToken;

/**
 * 
 * 搜索姐妹圈
 * 
 */
public class SearchLadyBroActivity extends Activity implements
		View.OnClickListener {

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		// The first onResume follows onCreate, which has already loaded, so it only sets the flag;
		// later resumes reset to page 1 and reload.
		if (resumed) {
			adapter.setPage(1);
			loadDatas();
		}
		resumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	TextView titleView;
	TextView searchButton;
	EditText searchInput;
	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listView;
	public LadyBroAdapter adapter;
	Context context = this;
	String keyword = "", tipType = "";// 1是我的圈子,0是全局搜索
	int page = 1;
	boolean resumed = false;// 第一次进入不go
	HashMap<String, Object> requestParams;
	ArrayList<LadyBroData> ladyBros;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ladybro_search);
		// The mode is read before any view is set up because it decides both the title and the
		// user id sent with each request.
		tipType = getIntent().getStringExtra("tip");
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		titleView = (TextView) findViewById(R.id.text_title);
		searchButton = (TextView)findViewById(R.id.txt_serach);
		searchInput = (EditText)findViewById(R.id.edit_search);
		searchButton.setOnClickListener(this);

		if (tipType.equals("0")) {
			titleView.setText("所有圈子");
		} else {
			titleView.setText("我的圈子");
		}

		adapter = new LadyBroAdapter(context,
				new ArrayList<LadyBroData>());
		refreshLayout.setOnRefreshListener(new SearchLadyBroRefreshListener(
				this));
		listView.setFootViewListener(new SearchLadyBroFootViewListener(this));
		listView.setAdapter(adapter);

		loadDatas();
	}

	public void loadDatas() {
		keyword = searchInput.getText().toString().trim();
		requestParams = new HashMap<String, Object>();
		requestParams.put("pass_key", ApiSite.pass_key);
		requestParams.put("page", adapter.getPage());
		requestParams.put("search", keyword);
		if (tipType.equals("1")) {
			requestParams.put("user_id", Utils.get_user_id(context));
			// The hint is set on every load to match the mode.
			searchInput.setHint("搜索我的圈子");
		} else {
			requestParams.put("user_id", "0");
			searchInput.setHint("输入关键字");
		}
		
		new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.half_topic_list, new SearchLadyBroJsonCallback(this),
				1).asyncJson(requestParams, true);
	}

	public static void dispatchLoadResult(SearchLadyBroActivity curr,
			String json) {
		curr.parseLadyBroList(json);
	}

	@SuppressWarnings("unchecked")
	private void parseLadyBroList(String json) {
		try {
			JSONObject result = new JSONObject(json);
			// optString yields an empty string when "result" is missing, so a refused or malformed
			// reply skips the update without throwing; the footer is left as it was.
			if ("1".equals(result.optString("result"))) {
				ladyBros = new Gson().fromJson(result.getJSONObject("data")
						.getString("list"),
						new SearchLadyBroListTypeToken(this).getType());

				// An empty page clears the rows only on page 1 and shows a toast only when a keyword
				// was typed.
				// The page still advances below.
				if (ladyBros != null && ladyBros.size() == 0) {
					if (adapter.getPage() == 1)
						adapter.setDatas(ladyBros);
					if(keyword!=null&&keyword.length()>0)
					SM.toast(context, "没有找到“"+keyword+"”相关结果");
				} else {
					// A non-empty page 1 replaces the rows; any other page appends, for example
					// page 2 adds its rows below page 1.
					if (adapter.getPage() == 1 && ladyBros.size() > 0)
						adapter.setDatas(ladyBros);
					else
						adapter.getDatas().addAll(ladyBros);
					
				}

				// Advances even after an empty page, so the next footer load asks for the
				// following page.
				adapter.setPage(adapter.getPage() + 1);
				if (result.getJSONObject("data").getString("isnext")
						.equals("1"))
					listView.showFootView();
				else
					listView.removeFootView();

				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		// Runs after every parse attempt, so the refresh spinner is always cleared.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.txt_serach:
			// Resetting to page 1 makes the next response replace the rows instead of
			// appending.
			adapter.setPage(1);
			loadDatas();
			break;
		}
	}
}
