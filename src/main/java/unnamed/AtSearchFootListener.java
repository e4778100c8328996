/*
 * Footer auto-load callback for AtActivity's list: reruns getSearchList without touching the
 * adapter's page or data, unlike the search-button and refresh handlers.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.camera.AtActivity;

/**
 * @说明 底部视图的回调
 */
public class AtSearchFootListener implements ListViewWithAutoLoad.FootViewListener {

	final AtActivity activity;

	public AtSearchFootListener(AtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.getSearchList();
	}

}
