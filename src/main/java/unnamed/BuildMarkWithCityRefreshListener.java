package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.BuildMarkWithCityActivity;

public class BuildMarkWithCityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BuildMarkWithCityActivity activity;

    public BuildMarkWithCityRefreshListener(BuildMarkWithCityActivity act) {
        activity = act;
    }

    /**
     * Issues two loads. currentIndex is reset only after the one-argument load and before the city
     * load.
     */
    @Override public void onRefresh() {
        activity.adapter.setPage(1);
        BuildMarkWithCityActivity.loadDatas(activity);
        activity.currentIndex = 0;
        BuildMarkWithCityActivity.loadDatas(activity);
    }
}
