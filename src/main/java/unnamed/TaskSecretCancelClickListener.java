/*
 * Builds a cancel request for the current task with the pass key, user id, activity.beauId and act
 * "cancel", then passes it to TaskSecretActivity.LoadRemoveData. It uses a local map and leaves
 * the activity's fields unchanged.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.TaskSecretActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class TaskSecretCancelClickListener implements View.OnClickListener {

	final TaskSecretActivity activity;

	public TaskSecretCancelClickListener(TaskSecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HashMap<String,Object> params=new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(activity.context));
		params.put("beau_id", activity.beauId);
		params.put("act", "cancel");
		activity.LoadRemoveData(params);
	}

}
