package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.FootmarkActivity;

public class FootmarkRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final FootmarkActivity activity;
	
	public FootmarkRefreshListener(FootmarkActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Page one makes the next response replace the list, even an empty one.
		activity.adapter.setPage(1);
		activity.loadDatas();
	}
}
