/*
 * Passes each successful reply to SystemMessageActivity.handleResponse. On a network error it only
 * stops the refresh spinner, so it does not keep turning.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SystemMessageActivity;

public class SystemMessageJsonCallback implements JsonTask.JsonCallBack {

	final SystemMessageActivity activity;

	public SystemMessageJsonCallback(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		SystemMessageActivity.handleResponse(activity, jsonStr);
	}

	@Override
	public void getError(int id) {
		activity.refreshLayout.setRefreshing(false);
	}

}
