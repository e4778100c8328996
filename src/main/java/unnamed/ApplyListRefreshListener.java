/*
 * Swipe-to-refresh handler that resets the adapter to page 1 and then selects the current tab
 * again through the activity.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.ApplyListSecretActivity;

public class ApplyListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ApplyListSecretActivity activity;

    public ApplyListRefreshListener(ApplyListSecretActivity act) {
        activity = act;
    }

    @Override public void onRefresh() {
        activity.adapter.setPage(1);
        // Only types 1, 2 and 3 are matched. Any other value leaves the page reset to 1 and
        // selects no tab.
        if (ApplyListSecretActivity.getSelectedType(activity) == 1) activity.selectTab(1);
        if (ApplyListSecretActivity.getSelectedType(activity) == 2) activity.selectTab(2);
        if (ApplyListSecretActivity.getSelectedType(activity) == 3) activity.selectTab(3);
    }
}
