/*
 * Pull-to-refresh handler for At2Activity: sets the adapter back to page 1 before reloading, so
 * the followed-users fetch starts again from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.camera.At2Activity;

/**
 * @说明 下拉刷新监听
 */
public class AtRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final At2Activity activity;

	public AtRefreshListener(At2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 从第一页重新加载
		activity.adapter.setPage(1);
		activity.getSearchListMyFocus();
	}
}
