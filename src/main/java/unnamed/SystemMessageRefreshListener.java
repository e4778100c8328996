/*
 * Pull-to-refresh handler that sets the adapter back to page 1 and then requests messages, so a
 * refresh asks for the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SystemMessageActivity;

public class SystemMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SystemMessageActivity activity;

	public SystemMessageRefreshListener(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		SystemMessageActivity.requestMessages(activity);
	}

}
