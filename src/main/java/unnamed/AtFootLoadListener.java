/*
 * Footer auto-load callback for At2Activity's list: calls the followed-users fetch without
 * resetting the adapter page, unlike the pull-to-refresh handler, which sets page 1 first.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.camera.At2Activity;

/**
 * @说明 底部视图的回调
 */
public class AtFootLoadListener implements ListViewWithAutoLoad.FootViewListener {

	final At2Activity activity;

	public AtFootLoadListener(At2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		// 我的关注后台
		activity.getSearchListMyFocus();
	}
}
