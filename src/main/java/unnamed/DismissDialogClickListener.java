/*
 * Click handler that closes the dialog it was given, if that dialog is non-null and still showing.
 * For a null dialog or one that is already closed, the click does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.adapter.HalfListAdapter;

public class DismissDialogClickListener implements View.OnClickListener {

	final HalfListAdapter adapter;

	public DismissDialogClickListener(HalfListAdapter adapter,
			Dialog pop_more_dialog) {
		this.adapter = adapter;
		this.pop_more_dialog = pop_more_dialog;
	}

	private final Dialog pop_more_dialog;

	@Override
	public void onClick(View arg0) {
		if (pop_more_dialog != null && pop_more_dialog.isShowing())
			pop_more_dialog.dismiss();
	}
}
