/*
 * Callback for one CoteLovers vote request. The response and the stored request arguments go
 * together to the static onVoteResult, and an error stops the refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.CoteLoversActivity;

public class CoteLoversDetailJsonCallback implements JsonTask.JsonCallBack {
    final CoteLoversActivity activity;
    private final String requestArgs;

    public CoteLoversDetailJsonCallback(CoteLoversActivity act, String args) {
        activity = act;
        requestArgs = args;
    }

    @Override public void getJsonCallBack(int flag, String jsonStr) {
        CoteLoversActivity.onVoteResult(activity, jsonStr, requestArgs);
    }

    @Override public void getError(int flag) {
        activity.refreshLayout.setRefreshing(false);
    }
}
