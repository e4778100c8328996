/*
 * Click handler that closes TaskSecretActivity's removeDialog and does nothing when that dialog is
 * null or already hidden.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.TaskSecretActivity;

public class TaskSecretDismissListener implements View.OnClickListener {

	final TaskSecretActivity activity;

	public TaskSecretDismissListener(TaskSecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.removeDialog!=null&&activity.removeDialog.isShowing()) {
			activity.removeDialog.dismiss();
		}	
	}

}
