package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.ApplyListSecretActivity;

public class ApplyListFootListener implements ListViewWithAutoLoad.FootViewListener {
    final ApplyListSecretActivity activity;

    public ApplyListFootListener(ApplyListSecretActivity act) {
        activity = act;
    }

    /**
     * Same tab re-selection as a pull refresh, but the page is not reset, so the adapter keeps its
     * current page number.
     */
    @Override public void callback() {
        if (ApplyListSecretActivity.getSelectedType(activity) == 1) activity.selectTab(1);
        if (ApplyListSecretActivity.getSelectedType(activity) == 2) activity.selectTab(2);
        if (ApplyListSecretActivity.getSelectedType(activity) == 3) activity.selectTab(3);
    }
}
