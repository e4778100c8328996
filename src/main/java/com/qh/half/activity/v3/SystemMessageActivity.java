/*
 * Loads the user's system messages one page at a time from the server and shows them in an
 * auto-loading list with pull-to-refresh. onCreate wires the refresh and footer listener objects
 * and the list adapter, then requests the first page. fetchMessages posts the request with a
 * callback object built with this activity. parseResponse fills or extends the adapter and
 * advances its page counter. The public static wrappers expose these two private steps to other
 * classes.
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

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.SystemMessageAdapter;
import com.qh.half.model.SystemMessageData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SystemMessageRefreshListener;
import unnamed.SystemMessageFootViewListener;
import unnamed.SystemMessageJsonCallback;
import unnamed.SystemMessageDataListToken;

public class SystemMessageActivity extends Activity implements View.OnClickListener{
	Context context;
	ArrayList<SystemMessageData> messages;
	ListViewWithAutoLoad listView;
	public HalfSwipeRefreshLayout refreshLayout;
	
	/**
	 * Starts empty; each successful response replaces the adapter's URL with the "icon" value.
	 */
	String imageUrl="";
	public SystemMessageAdapter adapter;
		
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
		context=this;
		setContentView(R.layout.activity_systemmessage);
		refreshLayout=(HalfSwipeRefreshLayout)findViewById(R.id.halfSwipeRefreshLayout);
		listView=(ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad);
		adapter=new SystemMessageAdapter(context, imageUrl, new ArrayList<SystemMessageData>());
		refreshLayout.setOnRefreshListener(new SystemMessageRefreshListener(this));
		
		listView.setFootViewListener(new SystemMessageFootViewListener(this));
		listView.setAdapter(adapter);
		requestMessages(this);
	}
	
	public static void requestMessages(SystemMessageActivity activity){		
		activity.fetchMessages();
	}
	
	private void fetchMessages()   
    {
		
    	String url=Utils.get_url_root(context)+ApiSite.half_sysmsg;
    	
        HashMap<String, Object> PmHashMap = new HashMap<String, Object>();
        PmHashMap.put("pass_key", ApiSite.pass_key);
        PmHashMap.put("user_id", Utils.get_user_id(context));
        // The page number is owned by the adapter; parseResponse increments it after each success,
        // so successive requests ask for pages 1, 2, 3 and so on.
        PmHashMap.put("page", adapter.getPage());
        
        JsonTask task = new JsonTask(context,url, new SystemMessageJsonCallback(this),1);
        task.asyncJson(PmHashMap, true);   
    }
	
	public static void handleResponse(SystemMessageActivity activity,String json){
		
		activity.parseResponse(json);
	}
	
	// 解析系统消息列表的返回结果
    private void parseResponse(String json) {

		try {
			JSONObject jObject = new JSONObject(json);
			// Only the string "1" counts as success; any other value skips parsing.
			String result = jObject.getString("result");

			if (result.equals("1")) {
				String new_url=jObject.getJSONObject("data").getString("icon");
				Gson gson = new Gson();
				messages = gson
						.fromJson(
								jObject.getJSONObject("data").getString("list"),
								new SystemMessageDataListToken(this).getType());
				// Page 1 replaces the list, even when empty. Later pages are appended.
				if (adapter.getPage()==1) {
					adapter.setDatas(messages);
				} else {
					adapter.getDatas().addAll(messages);
				}
				adapter.setStr_url(new_url);
				// Example: after page 1 loads the adapter holds page 2, so the next footer load
				// asks for page 2.
				adapter.setPage(adapter.getPage() + 1);
				// An "isnext" of "1" keeps the footer so scrolling can trigger another load; any
				// other value removes it, stopping further paging.
				if (jObject.getJSONObject("data").getString("isnext")
						.equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				adapter.notifyDataSetChanged();
			} else {
				// A failed result also removes the footer, so no more pages are requested
				// automatically.
				listView.removeFootView();
			}
		} catch (Exception e) {
			// Missing keys or bad JSON land here; the list keeps its old contents and the page
			// counter does not move.
			Log4Trace.show(e);
		}
		// This runs after success, failure or an exception, so the refresh spinner always stops.
		refreshLayout.setRefreshing(false);
    }
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// The top-left image acts as a back button and closes the screen.
		case R.id.img_top_left:
			finish();
			break;

		default:
			break;
		}
		
	}
}
