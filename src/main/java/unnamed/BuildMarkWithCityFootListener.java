/*
 * Footer hook for the city list. Reaching the footer calls the static
 * BuildMarkWithCityActivity.loadDatas with this listener's activity.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.BuildMarkWithCityActivity;

public class BuildMarkWithCityFootListener implements ListViewWithAutoLoad.FootViewListener {
    final BuildMarkWithCityActivity activity;

    public BuildMarkWithCityFootListener(BuildMarkWithCityActivity act) {
        activity = act;
    }

    @Override public void callback() {
        BuildMarkWithCityActivity.loadDatas(activity);
    }
}
