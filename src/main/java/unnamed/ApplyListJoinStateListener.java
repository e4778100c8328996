package unnamed;

import com.qh.half.activity.v3.ApplyListSecretActivity;
import com.qh.half.adapter.ApplyListSecretAdapter;

/**
 * Adapter hook for join-state changes. Unlike the notify hook, it reloads the first tab from page 1
 * through the activity instead of only redrawing.
 */
public class ApplyListJoinStateListener implements ApplyListSecretAdapter.UpJoinStateListener {
    final ApplyListSecretActivity activity;

    public ApplyListJoinStateListener(ApplyListSecretActivity act) {
        activity = act;
    }

    @Override public void callback() {
        activity.selectTab(1);
    }
}
