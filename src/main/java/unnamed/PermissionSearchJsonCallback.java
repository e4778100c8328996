/*
 * Search replies on the permission screen go to handleSearchResult. A failed request only stops
 * the refresh spinner so that it does not keep turning.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.PermissionActivity;

public class PermissionSearchJsonCallback implements JsonTask.JsonCallBack {

	final PermissionActivity activity;

	public PermissionSearchJsonCallback(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonString) {
		PermissionActivity.handleSearchResult(activity, jsonString);
	}

	@Override
	public void getError(int id) {
		activity.refreshLayout.setRefreshing(false);
	}
}
