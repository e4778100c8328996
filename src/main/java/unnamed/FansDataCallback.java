/*
 * JSON callback for the fans list request, handing each response to
 * FansAndFocusActivity.parseResultOf; a failed request is handled by getError alone.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.FansAndFocusActivity;

public class FansDataCallback implements JsonTask.JsonCallBack {

	final FansAndFocusActivity activity;

	public FansDataCallback(FansAndFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int action, String result) {
		// Parsing and list updates are left to the activity.
		FansAndFocusActivity.parseResultOf(activity, result);
	}

	/**
	 * Only stops the refresh spinner.
	 */
	@Override
	public void getError(int error) {
		activity.refreshLayout.setRefreshing(false);
	}
}
