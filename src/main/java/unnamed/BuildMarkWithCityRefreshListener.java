/*
 * Swipe-to-refresh handler for the city screen that restarts both paging and the pager position.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.BuildMarkWithCityActivity;

public class BuildMarkWithCityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BuildMarkWithCityActivity activity;

    public BuildMarkWithCityRefreshListener(BuildMarkWithCityActivity act) {
        activity = act;
    }

    /**
     * Issues one city load from page 1, with currentIndex reset before it.
     */
    @Override public void onRefresh() {
        activity.adapter.setPage(1);
        // 0 is the position the page-change listener stores for the first pager page.
        activity.currentIndex = 0;
        BuildMarkWithCityActivity.loadDatas(activity);
    }
}
