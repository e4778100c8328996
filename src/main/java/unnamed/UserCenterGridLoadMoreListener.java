/*
 * Footer callback from GridViewWithAutoLoad that calls the activity's loadDatas and leaves the
 * adapter's page as it is, unlike the refresh listener.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.activity.v3.UserCenterGridViewActivity;

// 加载更多视图
public class UserCenterGridLoadMoreListener implements GridViewWithAutoLoad.FootViewListener{

	final UserCenterGridViewActivity activity;
	
	public UserCenterGridLoadMoreListener(UserCenterGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}


}
