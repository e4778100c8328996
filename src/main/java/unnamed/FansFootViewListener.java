/*
 * Footer listener of the fans list that requests more data through getSearchListMyFans whenever
 * the auto-loading list reaches its end.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.FansAndFocusActivity;

public class FansFootViewListener implements ListViewWithAutoLoad.FootViewListener {
	final FansAndFocusActivity activity;

	public FansFootViewListener(FansAndFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		// Footer reached, so fetch the adapter's next page.
		activity.getSearchListMyFans();
	}
}
