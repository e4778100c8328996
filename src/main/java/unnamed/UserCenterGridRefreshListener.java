/*
 * On a swipe refresh, resets the adapter's page to 1 and then calls loadDatas; the reset must come
 * first so that loadDatas sees page 1.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.UserCenterGridViewActivity;

public class UserCenterGridRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

	final UserCenterGridViewActivity activity;
	
	public UserCenterGridRefreshListener(UserCenterGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.loadDatas();
	}


	

}
