/*
 * Passes each rewards reply to the activity's dispatchLoadResult; on a request error it only stops
 * the refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.RewardsActivity;

public class RewardsJsonCallback implements JsonTask.JsonCallBack {

	final RewardsActivity activity;

	public RewardsJsonCallback(RewardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int type, String json) {
		RewardsActivity.dispatchLoadResult(activity, json);
	}

	@Override
	public void getError(int type) {
		activity.refreshLayout.setRefreshing(false);
	}

}
