/*
 * On a swipe refresh, sets the adapter's page back to 1 before loadDatas, so
 * UserCenterCameDataCallback replaces the list instead of appending to it.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.UserCenterCameActivity;

/**
 * 刷新监听
 * 
 */
public class UserCenterCameRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

	final UserCenterCameActivity activity;
	
	public UserCenterCameRefreshListener(UserCenterCameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.loadDatas();
	}


	

}
