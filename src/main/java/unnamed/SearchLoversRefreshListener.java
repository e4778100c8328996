/*
 * Resets the lovers search to page 1 and reloads through RefreshloadDatas on pull-to-refresh. The
 * reset comes first so that the load asks for page 1.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SearchLoversActivity;

public class SearchLoversRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final SearchLoversActivity activity;

	public SearchLoversRefreshListener(SearchLoversActivity activity){
	   this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setPage(1);
        activity.RefreshloadDatas();
    }
}
