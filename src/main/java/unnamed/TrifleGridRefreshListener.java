/*
 * Swipe-to-refresh handler for the trifle grid. It resets the adapter to page 1, then calls the
 * activity's static reloadTopic so the topic loads again.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.DetailsTrifleGridViewLadyBroActivity;

public class TrifleGridRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DetailsTrifleGridViewLadyBroActivity activity;

    public TrifleGridRefreshListener(DetailsTrifleGridViewLadyBroActivity act) {
        activity = act;
    }

    @Override public void onRefresh() {
        activity.adapter.setPage(1);
        DetailsTrifleGridViewLadyBroActivity.reloadTopic(activity);
    }
}
