/*
 * Click handler that finishes the permission activity without setting a result, so no extras reach
 * the caller.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class FinishClickListener2 implements View.OnClickListener {

	final PermissionActivity activity;

	public FinishClickListener2(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
