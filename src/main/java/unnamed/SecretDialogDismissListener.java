/*
 * Click handler that closes SecretActivity's screenDialog and does nothing when that dialog is
 * null or already hidden.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretDialogDismissListener implements View.OnClickListener {

	final SecretActivity activity;

	public SecretDialogDismissListener(SecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.screenDialog!=null&&activity.screenDialog.isShowing()) {
			activity.screenDialog.dismiss();
		}
	}

}
