/*
 * On pull-to-refresh, reloads from page 1 and separately schedules the spinner to stop after 1500
 * ms, whether or not the reload has finished by then.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SearchBuildMarkWithServerActivity;

public class SearchWithServerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SearchBuildMarkWithServerActivity activity;

	public SearchWithServerRefreshListener(SearchBuildMarkWithServerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new SearchWithServerRefreshRunnable(this), 1500);
		activity.adapter.setPage(1);
		activity.LoadData();
	}
}
