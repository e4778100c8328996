/*
 * Network callback for At2Activity's followed-users request: a reply goes to
 * At2Activity.handleResponse, while an error only stops the pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.At2Activity;

/**
 * @说明 关注搜索回调
 */
public class AtSearchCallback implements JsonTask.JsonCallBack {

	final At2Activity activity;

	public AtSearchCallback(At2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int status, String str) {
		At2Activity.handleResponse(activity, str);
	}

	@Override
	public void getError(int status) {
		// 结束刷新动画
		activity.refreshLayout.setRefreshing(false);
	}
}
