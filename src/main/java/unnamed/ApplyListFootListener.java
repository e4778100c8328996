package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.ApplyListSecretActivity;

public class ApplyListFootListener implements ListViewWithAutoLoad.FootViewListener {
    final ApplyListSecretActivity activity;

    public ApplyListFootListener(ApplyListSecretActivity act) {
        activity = act;
    }

    /**
     * Loads the adapter's next page for the current tab, below the rows already shown.
     */
    @Override public void callback() {
        ApplyListSecretActivity.loadListFor(activity, ApplyListSecretActivity.getSelectedType(activity));
    }
}
