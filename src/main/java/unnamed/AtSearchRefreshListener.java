/*
 * Pull-to-refresh handler for AtActivity: sets the adapter back to page 1, then reruns
 * getSearchList, and unlike the search button it keeps the current data list.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.camera.AtActivity;

/**
 * @说明 下拉刷新监听
 */
public class AtSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final AtActivity activity;

	public AtSearchRefreshListener(AtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 从第一页重新加载
		activity.adapter.setPage(1);
		activity.getSearchList();
	}
}
