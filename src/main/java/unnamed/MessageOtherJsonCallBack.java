/*
 * Passes successful responses to MessageOtherActivity.forwardResult. On an error it stops the
 * refresh spinner and removes the list footer, so no loading indicator stays on screen.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.MessageOtherActivity;

public class MessageOtherJsonCallBack implements JsonTask.JsonCallBack {

    final MessageOtherActivity activity;

    public MessageOtherJsonCallBack(MessageOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int action, String result) {
        MessageOtherActivity.forwardResult(activity, result);
    }

    @Override
    public void getError(int error) {
        activity.refreshLayout.setRefreshing(false);
        activity.listView.removeFootView();
    }
}
