/*
 * Callback for city requests. The raw response goes to BuildMarkWithCityActivity.parseResult, and
 * a failed request only stops the refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.BuildMarkWithCityActivity;

public class BuildMarkWithCityJsonCallback implements JsonTask.JsonCallBack {
    final BuildMarkWithCityActivity activity;

    public BuildMarkWithCityJsonCallback(BuildMarkWithCityActivity act) {
        activity = act;
    }

    @Override public void getJsonCallBack(int flag, String jsonStr) {
        BuildMarkWithCityActivity.parseResult(activity, jsonStr);
    }

    @Override public void getError(int flag) {
        activity.refreshLayout.setRefreshing(false);
    }
}
