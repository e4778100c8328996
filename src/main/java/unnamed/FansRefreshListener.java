/*
 * Pull-to-refresh on the fans screen: the adapter goes back to page 1 before the fans list is
 * fetched again.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.FansAndFocusActivity;

public class FansRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final FansAndFocusActivity activity;

	public FansRefreshListener(FansAndFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.getSearchListMyFans();
	}

}
