/*
 * Click handler that dismisses the upload activity's dialog and then finishes that activity, so
 * the tap leaves the screen.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.Upload2Activity;

public class DismissFinishClickListener2 implements View.OnClickListener {

	final Upload2Activity activity;

	public DismissFinishClickListener2(Upload2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finish();
	}

}
