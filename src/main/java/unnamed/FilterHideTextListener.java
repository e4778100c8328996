/*
 * Hides CarmerFilterActivity's font frame with GONE, so the frame also gives up its layout space;
 * FilterShowTextListener makes it visible again.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class FilterHideTextListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public FilterHideTextListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		CarmerFilterActivity.getFontFrame(activity)
				.setVisibility(View.GONE);

	}

}
