/*
 * Swipe-to-refresh handler for BuildMark. It sets the adapter to page 1 before calling loadDatas,
 * so that load starts from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.BuildMarkActivity;

public class BuildMarkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BuildMarkActivity activity;

    public BuildMarkRefreshListener(BuildMarkActivity act) {
        activity = act;
    }

    @Override public void onRefresh() {
        activity.adapter.setPage(1);
        activity.loadDatas();
    }
}
