/*
 * Click handler that dismisses its dialog only when the dialog is non-null and currently showing.
 * Clicks on a missing or already closed dialog do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener2 implements View.OnClickListener {
	
	private final Dialog dialog;

	public DialogDismissClickListener2(Dialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
