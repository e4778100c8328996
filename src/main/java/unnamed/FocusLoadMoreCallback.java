/*
 * Footer callback of the auto-loading list that calls loadDatas without resetting the adapter's
 * page, unlike the refresh and filter handlers.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.fragment.v3.FocusFragment;

public class FocusLoadMoreCallback implements ListViewWithAutoLoad.FootViewListener {

	final FocusFragment fragment;

	public FocusLoadMoreCallback(FocusFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void callback() {
		fragment.loadDatas();
	}
}
