/*
 * On click, records false for isFirstIn in the activity's preferences and then dismisses the given
 * dialog. commit writes synchronously, so the flag is saved before the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretFirstInDismissListener implements View.OnClickListener{
    final SecretActivity activity;
	private final Dialog dialog;

	public SecretFirstInDismissListener(SecretActivity activity,Dialog dialog){
	   this.activity = activity;
	   this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("isFirstIn", false);
		editor.commit();
		dialog.dismiss();
	}
}
