/*
 * Pull-to-refresh handler for the focus feed that resets the adapter to page 1 before reloading,
 * so the load starts from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.fragment.v3.FocusFragment;

public class FocusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final FocusFragment fragment;

	public FocusRefreshListener(FocusFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void onRefresh() {
		fragment.adapter.setPage(1);
		fragment.loadDatas();
	}
}
