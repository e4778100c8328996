/*
 * Closes SettingSNSActivity by calling finish, with no result set.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.SettingSNSActivity;

public class SettingSnsFinishListener implements View.OnClickListener {

	final SettingSNSActivity activity;

	public SettingSnsFinishListener(SettingSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
