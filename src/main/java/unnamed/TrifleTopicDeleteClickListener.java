/*
 * Deletes a trifle topic. It overwrites the activity's shared params with the pass key, user id,
 * topic id and act "rm", posts them to the topic action URL with a progress message, and closes
 * the confirm dialog at once. TrifleTopicDeleteJsonCallback then acts on the reply.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.view.View;

import com.qh.half.activity.v3.SetTrifleLadyBroActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class TrifleTopicDeleteClickListener implements View.OnClickListener {

	final SetTrifleLadyBroActivity activity;
	private final String topicId;
	private final Dialog dialog;

	public TrifleTopicDeleteClickListener(SetTrifleLadyBroActivity activity, String topicId, Dialog dialog) {
		this.activity = activity;
		this.topicId = topicId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.params = new HashMap<String, Object>();
		activity.params.put("pass_key", ApiSite.pass_key);
		activity.params.put("user_id", Utils.get_user_id(activity.context));
		activity.params.put("topic_id", topicId);
		activity.params.put("act", "rm");
		
		// The listener passes itself so the callback can reach the activity, its context and its
		// mode.
		new JsonTask(activity.context, Utils.get_url_root(activity.context)+ApiSite.half_topic_action, new TrifleTopicDeleteJsonCallback(this),1,"正在删除").asyncJson(activity.params, true);
		// The dialog closes right after the request starts, without waiting for the reply.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

}
