/*
 * Processes the reply to the exit request sent by PersonSecretExitClickListener and reaches the
 * activity through that listener. A "result" of "1" shows a toast, finishes the settings activity
 * and the one held in SecretActivity.secret_instance, then closes the dialog. Other results show a
 * failure toast and leave the dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.SecretActivity;

import org.json.JSONObject;

class PersonSecretExitJsonCallback implements JsonTask.JsonCallBack {

	final PersonSecretExitClickListener owner;
	private final Dialog dialog;

	PersonSecretExitJsonCallback(PersonSecretExitClickListener owner,Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.getString("result").equals("1")) {
				SM.toast(owner.activity.context, "退出成功");
				owner.activity.finish();
				SecretActivity.secret_instance.finish();
				// The dialog is closed only on success, so after a failure it stays up and the
				// user can try again.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
			} else {
				SM.toast(owner.activity.context, "退出失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
		
	}

}
