/*
 * Click handler for the filter screen that dismisses its dialog, stores true under the preference
 * key FINISH2, then finishes the activity.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class DismissFinishClickListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public DismissFinishClickListener(CarmerFilterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		SM.spSaveBoolean(activity, "FINISH2", true);
		activity.finish();
	}

}
