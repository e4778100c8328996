/*
 * On pull-to-refresh, restarts paging at page 1 and reloads, then resets the dot selection to the
 * first page before redrawing the dots from headData.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.NoticeLoversActivity;

public class NoticeLoversRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final NoticeLoversActivity activity;

	public NoticeLoversRefreshListener(NoticeLoversActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		NoticeLoversActivity.reloadData(activity);

		// 选择点重置
		activity.selectedDot = 0;
		// 点重置
		NoticeLoversActivity.updateDots(activity, activity.headData);
	}
}
