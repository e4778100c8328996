/*
 * Pull-to-refresh for the LadyBro screen. It resets paging to page one and requests data again,
 * then sets currentIndex to 0 and redraws the dots from the current headData.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.LadyBroActivity;

public class LadyBroRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final LadyBroActivity activity;
	
	public LadyBroRefreshListener(LadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		LadyBroActivity.requestData(activity);
		activity.currentIndex = 0;
		LadyBroActivity.showDots(activity, activity.headData);
	}
}
