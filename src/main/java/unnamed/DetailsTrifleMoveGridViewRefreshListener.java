package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.DetailsTrifleMoveGridViewLadyBroActivity;

public class DetailsTrifleMoveGridViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final DetailsTrifleMoveGridViewLadyBroActivity activity;
	
	public DetailsTrifleMoveGridViewRefreshListener(DetailsTrifleMoveGridViewLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Back to page one, so the next response replaces the grid items rather than
		// appending.
		activity.adapter.setPage(1);
		DetailsTrifleMoveGridViewLadyBroActivity.reloadDetails(activity);
	}

}
