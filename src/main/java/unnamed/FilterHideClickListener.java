/*
 * Shows CarmerFilterActivity's filter bottom bar and hides its edit layout; this is the same view
 * swap FilterApplyClickListener makes, but the current filter is kept.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class FilterHideClickListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public FilterHideClickListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getFilterBottomLayout(activity).setVisibility(
				View.VISIBLE);
		CarmerFilterActivity.getEditLayout(activity).setVisibility(View.GONE);
	}

}
