/*
 * Click handler that closes the dialog given at construction and skips it when that dialog is null
 * or not showing; the stored activity plays no part in the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v3.SetPersonSecretActivity;

public class SetPersonSecretDismissListener implements View.OnClickListener {

	final SetPersonSecretActivity activity;
	private final Dialog dialog;

	public SetPersonSecretDismissListener(SetPersonSecretActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

}
