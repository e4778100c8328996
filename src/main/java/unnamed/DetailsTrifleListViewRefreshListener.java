/*
 * Pull-to-refresh for the list-view details screen. Resetting the adapter to page one before
 * reloading makes the reply re-read the head and replace the items instead of appending.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.DetailsTrifleListViewLadyBroActivity;

public class DetailsTrifleListViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final DetailsTrifleListViewLadyBroActivity activity;
	
	public DetailsTrifleListViewRefreshListener(DetailsTrifleListViewLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		DetailsTrifleListViewLadyBroActivity.reloadDetails(activity);
	}

}
