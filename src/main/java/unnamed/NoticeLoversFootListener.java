/*
 * When the auto-loading list's footer fires, asks the activity to load more through its static
 * reloadData helper.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.NoticeLoversActivity;

public class NoticeLoversFootListener implements ListViewWithAutoLoad.FootViewListener {

	final NoticeLoversActivity activity;

	public NoticeLoversFootListener(NoticeLoversActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback() {
		NoticeLoversActivity.reloadData(activity);
	}
}
