/*
 * Click handler that uses the action string to choose between adapter.report and adapter.del. It
 * passes true for the left actions and false for the right ones. Any other action string calls
 * neither method. Afterwards it closes the given dialog if that dialog is non-null and showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class ReportDeleteClickListener implements View.OnClickListener {

	final HalfListAdapter adapter;

	public ReportDeleteClickListener(HalfListAdapter adapter, String action,
			LeftPhoto photo, Dialog pop_more_dialog) {
		this.adapter = adapter;
		this.action = action;
		this.photo = photo;
		this.pop_more_dialog = pop_more_dialog;
	}

	private final String action;
	private final LeftPhoto photo;
	private final Dialog pop_more_dialog;

	@Override
	public void onClick(View v) {
		if (action.equals("report_left"))
			adapter.report(photo, true);
		if (action.equals("del_left"))
			adapter.del(photo, true);
		if (action.equals("report_right"))
			adapter.report(photo, false);
		if (action.equals("del_right"))
			adapter.del(photo, false);
		if (pop_more_dialog != null && pop_more_dialog.isShowing())
			pop_more_dialog.dismiss();
	}
}
