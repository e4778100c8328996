/*
 * Requests the next page of fans through getSearchListMyFans when the auto-loading list's footer
 * is reached.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.MyFansActivity;

public class MyFansFootListener implements ListViewWithAutoLoad.FootViewListener {
	final MyFansActivity activity;

	public MyFansFootListener(MyFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.getSearchListMyFans();
	}
}
