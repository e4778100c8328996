/*
 * Pull-to-refresh handler for the permission screen that restarts the search from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.camera.PermissionActivity;

public class PermissionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final PermissionActivity activity;

	public PermissionRefreshListener(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The page is reset before the request, so the fetch starts over rather than continuing
		// from the last loaded page.
		activity.searchRequest.setPage(1);
		activity.getSearchListMyFocus();
	}

}
