/*
 * Handles the footmark list reply. On result "1" it parses data.list into FootmarkData items,
 * replaces the adapter items on page one or appends them otherwise, advances the page counter, and
 * lets data.isnext keep or remove the footer. Other results remove the footer. Exceptions are
 * logged, and the spinner stops after each reply and on a network error.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v3.FootmarkActivity;
import com.qh.half.model.FootmarkData;

import java.util.ArrayList;

import org.json.JSONObject;

public class FootmarkJsonCallback implements JsonTask.JsonCallBack{
	final FootmarkActivity activity;
	
	public FootmarkJsonCallback(FootmarkActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("result").equals("1")) {
				Gson gson = new Gson();
				ArrayList<FootmarkData> list = gson.fromJson(json.getJSONObject("data").getString("list"), new FootmarkListTypeToken(this).getType());
				// Page one replaces the existing items, even when it is empty.
				if (activity.adapter.getPage() == 1) {
					activity.adapter.setDatas(list);
				}
				else
					activity.adapter.getDatas().addAll(list);
				// Example: a page-1 reply sets the counter to 2, so the following reply takes the
				// append branch.
				activity.adapter.setPage(activity.adapter.getPage() + 1);
				if (json.getJSONObject("data").getString("isnext").equals("1")) {
					activity.listView.showFootView();
				}
				else
					activity.listView.removeFootView();
				activity.adapter.notifyDataSetChanged();
			}
			else
				activity.listView.removeFootView();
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
