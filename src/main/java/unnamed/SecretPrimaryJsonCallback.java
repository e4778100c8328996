/*
 * Forwards each successful reply to SecretActivity.processResult. On a network error it only stops
 * the pull-to-refresh spinner, so the list does not stay in a loading state.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SecretActivity;

public class SecretPrimaryJsonCallback implements JsonTask.JsonCallBack {

	final SecretActivity activity;

	public SecretPrimaryJsonCallback(SecretActivity activity) {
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
