/*
 * On pull-to-refresh, resets the adapter to page 1 before calling loadDatas, so the reload starts
 * from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.MessageOtherActivity;

public class MessageOtherRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MessageOtherActivity activity;

    public MessageOtherRefreshListener(MessageOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setPage(1);
        activity.loadDatas();
    }
}
