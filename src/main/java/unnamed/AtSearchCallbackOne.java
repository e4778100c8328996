/*
 * Network callback for AtActivity's search request: the reply string goes to handleSearchResponse,
 * and on error only the refresh spinner is stopped.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.AtActivity;

public class AtSearchCallbackOne implements JsonTask.JsonCallBack {

	final AtActivity activity;

	public AtSearchCallbackOne(AtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int status, String str) {

		AtActivity.handleSearchResponse(activity, str);
	}

	@Override
	public void getError(int status) {
		// 结束刷新动画
		activity.refreshLayout.setRefreshing(false);
	}
}
