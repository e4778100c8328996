/*
 * Home-feed JSON callback. A reply is parsed by HomeFragment.parseJsonFor and then the black layer
 * is hidden; an error only stops the refresh spinner and does not call hideBlackLayer.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.fragment.v3.HomeFragment;

public class HomeJsonCallback implements JsonTask.JsonCallBack {

	final HomeFragment fragment;

	public HomeJsonCallback(HomeFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void getJsonCallBack(int id, String jsons) {
		HomeFragment.parseJsonFor(fragment, jsons);
		fragment.hideBlackLayer();
	}

	@Override
	public void getError(int id) {
		fragment.swipeRefresh.setRefreshing(false);
	}

}
