/*
 * Handles the confirm click in the dialog that cancels a lovers relation. It rebuilds the
 * activity's shared params with the pass key, the current user id, activity.loversId and act
 * "cancel". It then hands them to SetCoteLoversActivity.deleteRelationFor and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v3.SetCoteLoversActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class CoteLoversCancelClickListener implements View.OnClickListener {

	final SetCoteLoversActivity activity;
	private final Dialog dialog;

	public CoteLoversCancelClickListener(SetCoteLoversActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A new map replaces whatever an earlier request left in activity.params, so no old keys
		// go out with this request.
		activity.params = new HashMap<String, Object>();
		activity.params.put("pass_key", ApiSite.pass_key);
		activity.params.put("user_id", Utils.get_user_id(activity.context));
		activity.params.put("lovers_id", activity.loversId);
		activity.params.put("act", "cancel");
		SetCoteLoversActivity.deleteRelationFor(activity, activity.params, "cancel");
		// The dialog closes after the request is handed off, and only if it exists and is still
		// showing.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

}
