/*
 * Sets CarmerFilterActivity's font frame to VISIBLE, undoing FilterHideTextListener; it does the
 * same as FilterShowClickListener.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class FilterShowTextListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public FilterShowTextListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getFontFrame(activity)
				.setVisibility(View.VISIBLE);

	}
}
