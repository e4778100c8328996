/*
 * JSON callback for the class list request: a response goes to ClassActivity.parseResultOf for
 * parsing, and a failed request only ends the pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.ClassActivity;

public class ClassDataCallback implements JsonTask.JsonCallBack {
	final ClassActivity activity;

	public ClassDataCallback(ClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		// The activity parses the response and updates its list; this callback keeps no state of
		// its own.
		ClassActivity.parseResultOf(activity, response, true);
	}

	@Override
	public void getError(int requestCode) {
		// 请求失败只停止刷新
		activity.refreshLayout.setRefreshing(false);
	}
}
