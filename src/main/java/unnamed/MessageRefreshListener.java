/*
 * Pull-to-refresh handler for the message page that only stops the spinner, one second after the
 * gesture, through a RefreshStopTask.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.fragment.v3.MessageFragment;

public class MessageRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final MessageFragment fragment;

    public MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshStopTask(this), 1000);
    }
}
