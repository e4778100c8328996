/*
 * Makes CarmerFilterActivity's font frame visible; its body matches FilterShowTextListener's, and
 * FilterHideTextListener undoes it.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class FilterShowClickListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public FilterShowClickListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getFontFrame(activity).setVisibility(View.VISIBLE);
	}

}
