/*
 * Parses one page of UserCameData for UserCenterCameActivity and applies it to the adapter, the
 * list footer and the refresh layout. Page 1 replaces the data and later pages are appended. The
 * page counter then moves forward, and the footer shows only while isnext is "1". The refresh
 * spinner stops after every reply, whether or not it parsed.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v3.UserCenterCameActivity;
import com.qh.half.model.UserCameData;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 加载数据
 * 
 */
public class UserCenterCameDataCallback implements JsonTask.JsonCallBack {

	final UserCenterCameActivity activity;
	
	public UserCenterCameDataCallback(UserCenterCameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getError(int code) {
		activity.refreshLayout.setRefreshing(false); //刷新结束
	}

	@Override
	public void getJsonCallBack(int code, String json) {
		try {JSONObject jb = new JSONObject(json);
			if (jb.getString("result").equals("1")) {
				ArrayList<UserCameData> images = new Gson().fromJson(
						jb.getJSONObject("data").getString("list"),
						new UserCenterCameListType(this).getType()
						);
				// On page 1 the result replaces the list; on any other page the items are
				// appended.
				if (activity.adapter.getPage() == 1) {// 第一页清空所有数据
					activity.adapter.setDatas(images);
				} else {
					activity.adapter.getDatas().addAll(images);
				}
				// Example: a refresh sets page 1, so this reply replaces the list and sets page 2;
				// the next reply then appends and sets page 3.
				activity.adapter.setPage(activity.adapter.getPage()+1);
				// 依据状态配置下拉加载状态
				if (jb.getJSONObject("data").getString("isnext")
						.equals("1")) 
					activity.listView.showFootView();
				else 
					activity.listView.removeFootView();
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
			// This runs outside the try, so the spinner stops even when parsing throws.
			activity.refreshLayout.setRefreshing(false);
	}

}
