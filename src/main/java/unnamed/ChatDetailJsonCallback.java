/*
 * Receives the discussion-list request result for the chat detail screen: a response body goes to
 * the activity's static handler, while an error only stops the pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HomeChatDetailActivity;

public class ChatDetailJsonCallback implements JsonTask.JsonCallBack {
    final HomeChatDetailActivity activity;

    public ChatDetailJsonCallback(HomeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int status, String json) {
        HomeChatDetailActivity.handleDiscussResponse(this.activity, json);
    }

    @Override
    public void getError(int status) {
        // Without this, the refresh indicator would keep spinning after a failed request.
        activity.refreshLayout.setRefreshing(false);
    }
}
