/*
 * Forwards a loaded message list reply to MessageFragment's static onMessagesLoaded together with
 * the fragment. On a request error it only stops the refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.fragment.v3.MessageFragment;

public class MessageLoadCallback implements JsonTask.JsonCallBack {
    final MessageFragment fragment;

    public MessageLoadCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getJsonCallBack(int what, String resultJSON) {
        MessageFragment.onMessagesLoaded(fragment, resultJSON);
    }

    @Override
    public void getError(int what) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
