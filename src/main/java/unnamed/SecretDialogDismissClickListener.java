/*
 * Closes the activity's screen dialog only when it exists and is showing, so a click before it is
 * created or after it closes does nothing.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretDialogDismissClickListener implements View.OnClickListener{
    final SecretActivity activity;

	public SecretDialogDismissClickListener(SecretActivity activity){
	   this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		if(activity.screenDialog!=null&&activity.screenDialog.isShowing()){
			activity.screenDialog.dismiss();
		}
	}
}
