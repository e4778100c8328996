/*
 * Footer hook for the BuildMark list. When the list reaches its footer, it calls the activity's
 * loadDatas.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.BuildMarkActivity;

public class BuildMarkFootListener implements ListViewWithAutoLoad.FootViewListener {
    final BuildMarkActivity activity;

    public BuildMarkFootListener(BuildMarkActivity act) {
        activity = act;
    }

    @Override public void callback() {
        activity.loadDatas();
    }
}
