/*
 * On pull-to-refresh, resets the adapter to page 1 before loading, so the rewards list starts
 * again from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.RewardsActivity;

public class RewardsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final RewardsActivity activity;

	public RewardsRefreshListener(RewardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.loadDatas();
	}
}
