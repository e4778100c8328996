/*
 * Footer callback from ListViewWithAutoLoad that calls loadDatas without touching the page, which
 * UserCenterCameDataCallback already moved forward after the previous reply.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.UserCenterCameActivity;

/**
 * 加载更多
 * 
 */
public class UserCenterCameLoadMoreListener implements ListViewWithAutoLoad.FootViewListener{

	final UserCenterCameActivity activity;
	
	public UserCenterCameLoadMoreListener(UserCenterCameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}

}
