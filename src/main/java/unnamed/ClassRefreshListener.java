/*
 * Pull-to-refresh handler for the class list that resets the adapter's page and then asks the
 * activity to load again.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.ClassActivity;

public class ClassRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final ClassActivity activity;

	public ClassRefreshListener(ClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 下拉刷新从第一页重新加载
		activity.adapter.setPage(1);
		// Called only after setPage(1), so the reset page is already in place when the request is
		// built.
		activity.loadDatas();
	}
}
