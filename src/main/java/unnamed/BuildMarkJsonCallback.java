/*
 * Callback for BuildMark requests. A response string goes to the static
 * BuildMarkActivity.parseResult, and an error stops the refresh spinner and does nothing else.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.BuildMarkActivity;

public class BuildMarkJsonCallback implements JsonTask.JsonCallBack {
    final BuildMarkActivity activity;

    public BuildMarkJsonCallback(BuildMarkActivity act) {
        activity = act;
    }

    @Override public void getJsonCallBack(int flag, String jsonStr) {
        BuildMarkActivity.parseResult(activity, jsonStr);
    }

    @Override public void getError(int flag) {
        activity.refreshLayout.setRefreshing(false);
    }
}
