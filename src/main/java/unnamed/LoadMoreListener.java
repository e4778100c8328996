/*
 * Footer callback for the auto-loading list that asks the permission activity to run its search
 * again without resetting the page.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.camera.PermissionActivity;

public class LoadMoreListener implements ListViewWithAutoLoad.FootViewListener {

	final PermissionActivity activity;

	public LoadMoreListener(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.getSearchListMyFocus();
	}
}
