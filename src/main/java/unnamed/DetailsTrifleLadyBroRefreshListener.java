package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.DetailsTrifleLadyBroActivity;

public class DetailsTrifleLadyBroRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final DetailsTrifleLadyBroActivity activity;
	
	public DetailsTrifleLadyBroRefreshListener(DetailsTrifleLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Refresh restarts both adapters from page one, so the response replaces the items
		// instead of appending in either list mode.
		activity.adapter.setPage(1);
		activity.gridAdapter.setPage(1);
		DetailsTrifleLadyBroActivity.reloadDetails(activity);
	}

}
