/*
 * On pull-to-refresh, resets the adapter to page 1 before loading, so LoginListCallback replaces
 * the items instead of appending them.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.LoginActivity;

public class LoginRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final LoginActivity activity;

	public LoginRefreshListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.loadDatas();
	}
}
