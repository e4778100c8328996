/*
 * Closes the activity's dialog on click. The null and isShowing checks make a click with no
 * dialog, or with one already dismissed, do nothing.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.EvaluateSecretActivity;

public class EvaluateSecretDismissClickListener implements View.OnClickListener{
	final EvaluateSecretActivity activity;
	
	public EvaluateSecretDismissClickListener(EvaluateSecretActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != activity.dialog && activity.dialog.isShowing()){
			activity.dialog.dismiss();
		}
	}

}
