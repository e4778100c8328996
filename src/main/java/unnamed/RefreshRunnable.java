/*
 * Posted task that calls refresh on the chat screen's message adapter; SelectLastRefreshRunnable
 * calls refreshSelectLast instead.
 */
package unnamed;

import com.qh.half.activity.HuanXinChatActivity;

public class RefreshRunnable implements Runnable {
    final HuanXinChatActivity activity;

    public RefreshRunnable(HuanXinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HuanXinChatActivity.getMessageAdapter(activity).refresh();
    }
}
