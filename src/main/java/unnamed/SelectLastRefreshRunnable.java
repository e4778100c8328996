/*
 * Posted task that calls refreshSelectLast on the chat screen's message adapter, the counterpart
 * of RefreshRunnable's plain refresh call.
 */
package unnamed;

import com.qh.half.activity.HuanXinChatActivity;

public class SelectLastRefreshRunnable implements Runnable {
    final HuanXinChatActivity activity;

    public SelectLastRefreshRunnable(HuanXinChatActivity huanXinChatActivity) {
        this.activity = huanXinChatActivity;
    }

    @Override
    public void run() {
        HuanXinChatActivity.getMessageAdapter(activity).refreshSelectLast();
    }
}
