/*
 * On a swipe refresh, sets the adapter back to page 1 before calling loadDatas, so loadDatas runs
 * with the reset page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.ThemeRewardsActivity;

//刷新监听
public class ThemeRewardsRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

	final ThemeRewardsActivity activity;
	
	public ThemeRewardsRefreshListener(ThemeRewardsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.loadDatas();
	}

}
