/*
 * Lists the current user's messages from the vote endpoint page by page, with unread entries ahead
 * of read ones, under a title taken from the "title" extra. onCreate starts with an empty adapter
 * and loads the first page; pull-to-refresh and the list footer get listeners built on this
 * activity. Each load sends the adapter's current page number. The reply reaches parseMessageList
 * through forwardResult, which replaces or appends the data, advances the page, and shows or hides
 * the footer from the "isnext" flag. The adapter's page counter and data are the state that
 * requests and replies share.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.MessageAdapter;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MessageOtherFootListener;
import unnamed.MessageOtherJsonCallBack;
import unnamed.MessageOtherRefreshListener;

/**
 * 赞的消息列表：赞、拼图、关注、@ 等消息（未读在前），标题由 "title" 传入
 */
public class MessageOtherActivity extends Activity implements View.OnClickListener {
	Context context;
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	public MessageAdapter adapter;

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
		context = this;
		setContentView(R.layout.activity_message_other);
		((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		adapter = new MessageAdapter(context, new ArrayList<MessageRes>(), 0);
		refreshLayout.setOnRefreshListener(new MessageOtherRefreshListener(this));
		listView.setFootViewListener(new MessageOtherFootListener(this));
		listView.setAdapter(adapter);
		loadDatas();
	}

	public void loadDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("page", adapter.getPage());
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_message_vote,
				new MessageOtherJsonCallBack(this), 1).asyncJson(params, true);
	}

	/**
	 * Static entry point that lets code outside this class pass a reply to the private parser of a
	 * given activity.
	 */
	public static void forwardResult(MessageOtherActivity activity, String json) {
		activity.parseMessageList(json);
	}

	// 未读在前，已读在后
	private void parseMessageList(String json) {
		try {
			JSONObject jb = new JSONObject(json);
			// Only a result of "1" counts as success. Any other value removes the footer and
			// leaves the current data as it was.
			if (jb.getString("result").equals("1")) {
				List<MessageRes> unreadList = jsonToList(jb.optJSONArray("message_unread_list"));
				// Unread items come first and read items follow; for example, 3 unread and 5 read
				// give an 8-item list whose first 3 entries are unread.
				List<MessageRes> list = new ArrayList<MessageRes>(unreadList);
				list.addAll(jsonToList(jb.optJSONArray("message_read_list")));
				// Page 1 replaces everything and records that page's unread count. Later pages
				// only append and leave the count as it was.
				if (adapter.getPage() == 1) {
					adapter.setDatas(list);
					adapter.setUn_read_size(unreadList.size());
				} else {
					adapter.getDatas().addAll(list);
				}
				// The counter advances after each successful reply, for example from 1 to 2, so
				// the next loadDatas asks for the following page.
				adapter.setPage(adapter.getPage() + 1);
				if (jb.getString("isnext").equals("1")) {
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
		// Reached after success, after a non-"1" result and after a parse error, so in each case
		// the refresh spinner stops.
		refreshLayout.setRefreshing(false);
	}

	/**
	 * A missing array gives an empty list. Each element is turned into text and read into a
	 * MessageRes with Gson.
	 */
	private List<MessageRes> jsonToList(JSONArray array) throws Exception {
		List<MessageRes> list = new ArrayList<MessageRes>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new Gson().fromJson(array.getJSONObject(i).toString(), MessageRes.class));
		}
		return list;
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
