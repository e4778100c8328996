/*
 * Passes each reply to LadyBroActivity.handleResponse. On a network error it only stops the
 * activity's refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.LadyBroActivity;

public class LadyBroJsonCallback implements JsonTask.JsonCallBack {
	final LadyBroActivity activity;
	
	public LadyBroJsonCallback(LadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		LadyBroActivity.handleResponse(activity, response);
	}
	
	@Override
	public void getError(int requestCode) {
		activity.refreshLayout.setRefreshing(false);
	}
	
}
