/*
 * Dismisses CarmerFilterActivity's dialog field and changes nothing else; the field is
 * dereferenced directly, so it must be set before any click.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class FilterDismissClickListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public FilterDismissClickListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.dialog.dismiss();
	}

}
