/*
 * Second reply callback for SecretActivity with the same effect as the primary one: replies go to
 * processResult, and errors only stop the refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SecretActivity;

public class SecretSecondaryJsonCallback implements JsonTask.JsonCallBack {

	final SecretActivity activity;

	public SecretSecondaryJsonCallback(SecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		SecretActivity.processResult(activity, jsonStr);
	
	}

	@Override
	public void getError(int id) {
		activity.refreshLayout.setRefreshing(false);
	}

}
