/*
 * Network callback for AtActivity's followed-users request: the reply goes to handleFocusResponse,
 * and on error only the refresh spinner stops; the HTTP status is ignored.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.AtActivity;

public class AtSearchCallbackTwo implements JsonTask.JsonCallBack {

	final AtActivity activity;

	public AtSearchCallbackTwo(AtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int status, String str) {
		AtActivity.handleFocusResponse(activity, str);
	}

	@Override
	public void getError(int status) {
		// 结束刷新动画
		activity.refreshLayout.setRefreshing(false);
	}
}
