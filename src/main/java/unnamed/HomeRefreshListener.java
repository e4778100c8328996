/*
 * Pull-to-refresh handler for the home screen that reloads the data, then resets the banner to
 * page 0 and redraws it from the current banner list.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.fragment.v3.HomeFragment;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final HomeFragment fragment;

	public HomeRefreshListener(HomeFragment fragment1) {
		this.fragment = fragment1;
	}
	@Override
	public void onRefresh() {
		fragment.loadDatas();

		fragment.currentPage = 0;
		HomeFragment.renderBannerFor(fragment, fragment.bannerList);
	}
}
