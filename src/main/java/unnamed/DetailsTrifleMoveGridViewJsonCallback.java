/*
 * Handles the grid details reply. On result "1" it parses data.list, replaces the grid items on
 * page one or appends them otherwise, advances the page counter, and uses data.isnext to keep or
 * remove the grid footer. A result other than "1" removes the footer so no further auto-load is
 * offered. Exceptions are logged, and the refresh spinner is stopped after each reply and on a
 * network error.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v3.DetailsTrifleMoveGridViewLadyBroActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

import org.json.JSONObject;

public class DetailsTrifleMoveGridViewJsonCallback implements JsonTask.JsonCallBack{
	final DetailsTrifleMoveGridViewLadyBroActivity activity;
	
	public DetailsTrifleMoveGridViewJsonCallback(DetailsTrifleMoveGridViewLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("result").equals("1")) {
				Gson gson = new Gson();
				ArrayList<LeftPhoto> list = 
						gson.fromJson(json.getJSONObject("data")
								.getString("list"), new DetailsTrifleMoveGridViewListTypeToken(this).getType());
				// Page one replaces existing items, even when it is empty.
				if (activity.adapter.getPage()==1) {
					activity.adapter.setDatas(list);
				}
				else
					activity.adapter.getDatas().addAll(list);
				// Example: a page-1 reply replaces the items and moves the counter to 2, so the
				// next reply appends.
				activity.adapter.setPage(activity.adapter.getPage()+1);
				if (json.getJSONObject("data").getString("isnext").equals("1")) {
					activity.gridView.showFootView();
				}
				else {
					activity.gridView.removeFootView();
				}
				activity.adapter.notifyDataSetChanged();
			}
			else{
				activity.gridView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		activity.refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void getError(int requestCode) {
		activity.refreshLayout.setRefreshing(false);
	}
	
}
