/*
 * Handles the reply to a change on the personal secret settings screen. A "result" of "1" finishes
 * the activity and shows a success toast; anything else shows a failure toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.v3.SetPersonSecretActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPersonSecretJsonCallback implements JsonTask.JsonCallBack {

	final SetPersonSecretActivity activity;

	public SetPersonSecretJsonCallback(SetPersonSecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// optString returns an empty string for a missing key instead of throwing, so a reply
			// without "result" counts as a failure; only malformed JSON reaches the catch.
			String result = jsonObject.optString("result");
			if ("1".equals(result)) {
				activity.finish();
				// finish only schedules the activity to close, so this toast still runs with its
				// context.
				SM.toast(activity.context, "修改成功");
			} else {
				SM.toast(activity.context, "修改失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int id) {
		
	}

}
