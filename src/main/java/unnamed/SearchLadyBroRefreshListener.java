/*
 * Restarts the search from the first page on pull-to-refresh. The page is reset to 1 before
 * loadDatas, so the load that follows asks for page 1.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SearchLadyBroActivity;

public class SearchLadyBroRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final SearchLadyBroActivity activity;

	public SearchLadyBroRefreshListener(SearchLadyBroActivity activity){
	   this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setPage(1);
        activity.loadDatas();
    }
}
