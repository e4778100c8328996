/*
 * JSON callback for the focus feed: a reply goes to FocusFragment.parseJsonFor with this fragment,
 * and an error only stops the swipe-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.fragment.v3.FocusFragment;

public class FocusJsonCallback implements JsonTask.JsonCallBack {

	final FocusFragment fragment;

	public FocusJsonCallback(FocusFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void getJsonCallBack(int carrier, String jsons) {
		FocusFragment.parseJsonFor(fragment, jsons);
	}

	@Override
	public void getError(int i) {
		fragment.swipeRefresh.setRefreshing(false);
	}

}
