/*
 * Callback for CoteLovers list loads. A response goes to the static onLoadResult, while a failed
 * request only stops the refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.CoteLoversActivity;

public class CoteLoversJsonCallback implements JsonTask.JsonCallBack {
    final CoteLoversActivity activity;

    public CoteLoversJsonCallback(CoteLoversActivity act) {
        activity = act;
    }

    @Override public void getJsonCallBack(int flag, String jsonStr) {
        CoteLoversActivity.onLoadResult(activity, jsonStr);
    }

    @Override public void getError(int flag) {
        activity.refreshLayout.setRefreshing(false);
    }
}
