/*
 * Confirms leaving the secret feature. When activity.state is "0" it fills the activity's shared
 * params with the pass key, user id and act "rm" and posts them to the join action URL, and
 * PersonSecretExitJsonCallback acts on the reply. Any other state closes the dialog and shows a
 * toast that the user is still in the game.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;

import com.qh.half.activity.v3.SetPersonSecretActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class PersonSecretExitClickListener implements View.OnClickListener {

	final SetPersonSecretActivity activity;
	private final Dialog dialog;

	public PersonSecretExitClickListener(SetPersonSecretActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only state "0" may leave; every other value takes the refusal branch.
		if (activity.state.equals("0")) {
			activity.params = new HashMap<String, Object>();
			activity.params.put("pass_key", ApiSite.pass_key);
			activity.params.put("user_id", Utils.get_user_id(activity.context));
			activity.params.put("act", "rm");
			// The dialog is passed on rather than closed here, so it stays open until the server
			// answers.
			new JsonTask(activity.context, Utils.get_url_root(activity.context)+ApiSite.half_beau_join_action, new PersonSecretExitJsonCallback(this, dialog),1,"正在退出").asyncJson(activity.params, true);
		} else {
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			SM.toast(activity.context, "你还在游戏中，暂时不能退出");
		}
	}

}
