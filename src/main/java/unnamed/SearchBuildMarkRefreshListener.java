/*
 * Pull-to-refresh here reloads nothing. It only schedules SearchBuildMarkRefreshRunnable to stop
 * the spinner after 1500 ms, through a Handler on the calling thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SearchBuildMarkActivity;

public class SearchBuildMarkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SearchBuildMarkActivity activity;

	public SearchBuildMarkRefreshListener(SearchBuildMarkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new SearchBuildMarkRefreshRunnable(this), 1500);
	}
}
