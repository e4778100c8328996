/*
 * On pull-to-refresh, resets the adapter to page 1 before calling getSearchList, so the search
 * reloads from its first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.SearchHalfFriendsActivity;

public class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SearchHalfFriendsActivity activity;

    public SearchRefreshListener(SearchHalfFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setPage(1);
        activity.getSearchList();
    }
}
