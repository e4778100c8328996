/*
 * Click handler that only dismisses the upload activity's shared dialog field and leaves the
 * activity itself open.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.Upload2Activity;

public class DismissClickListener implements View.OnClickListener {

	final Upload2Activity activity;

	public DismissClickListener(Upload2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
