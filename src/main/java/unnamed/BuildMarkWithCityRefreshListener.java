package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.BuildMarkWithCityActivity;

public class BuildMarkWithCityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BuildMarkWithCityActivity activity;

    public BuildMarkWithCityRefreshListener(BuildMarkWithCityActivity act) {
        activity = act;
    }

    /**
     * Reloads page 1 (the city is read by loadDatas) and puts the pager dots back on the first page.
     */
    @Override public void onRefresh() {
        activity.adapter.setPage(1);
        BuildMarkWithCityActivity.loadDatas(activity);
        activity.currentIndex = 0;
    }
}
