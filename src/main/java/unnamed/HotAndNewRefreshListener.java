/*
 * Pull-to-refresh for the hot-and-new screen. It resets the adapter to page one and then calls
 * loadDatas to fetch again.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.HotAndNewActivity;

public class HotAndNewRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final HotAndNewActivity activity;
	
	public HotAndNewRefreshListener(HotAndNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.loadDatas();
	}
}
