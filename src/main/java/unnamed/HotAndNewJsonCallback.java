/*
 * Passes each hot-and-new reply to HotAndNewActivity.handleResponse. On a network error it only
 * stops the activity's refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.HotAndNewActivity;

public class HotAndNewJsonCallback implements JsonTask.JsonCallBack {
	final HotAndNewActivity activity;
	
	public HotAndNewJsonCallback(HotAndNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		HotAndNewActivity.handleResponse(activity, response);
	}
	
	@Override
	public void getError(int requestCode) {
		activity.refreshLayout.setRefreshing(false);
	}
	
}
