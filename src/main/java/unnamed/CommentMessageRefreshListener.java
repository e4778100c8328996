/*
 * Swipe-to-refresh handler for comment messages. It resets the adapter to page 1 first, so the
 * loadDatas that follows replaces the list.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.CommentMessageActivity;

public class CommentMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommentMessageActivity activity;

    public CommentMessageRefreshListener(CommentMessageActivity act) {
        activity = act;
    }

    @Override public void onRefresh() {
        activity.adapter.setPage(1);
        activity.loadDatas();
    }
}
