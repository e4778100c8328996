/*
 * Click handler that switches the focus feed to the only-left friends endpoint, restarts at page
 * 1, reloads and closes the filter popup.
 */
package unnamed;

import android.view.View;

import com.qh.half.fragment.v3.FocusFragment;
import com.qh.half.utils.ApiSite;

public class FocusOnlyLeftClickListener implements View.OnClickListener {

	final FocusFragment fragment;

	public FocusOnlyLeftClickListener(FocusFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void onClick(View v) {
		// Path and page are set before loadDatas, so the new load uses both.
		fragment.friendsUrlPath = ApiSite.half_home_friends_onlyleft;
		fragment.adapter.setPage(1);
		fragment.loadDatas();
		fragment.popupWindow.dismiss();
	}
}
