/*
 * Acts on the server reply to a lovers relation request. A "result" of "1" shows a success toast
 * and closes both the settings screen and the screen held in
 * CoteLoversActivity.cote_lovers_instance; any other value shows a failure toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.CoteLoversActivity;
import com.qh.half.activity.v3.SetCoteLoversActivity;

import org.json.JSONObject;

public class CoteLoversRemoveJsonCallback implements JsonTask.JsonCallBack {

	final SetCoteLoversActivity activity;

	public CoteLoversRemoveJsonCallback(SetCoteLoversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		try {
			// Malformed JSON or a missing "result" key throws here and is only logged by the catch
			// below, so the user sees no toast.
			JSONObject json = new JSONObject(jsonStr);
			if (json.getString("result").equals("1")) {
				SM.toast(activity.context, "解除成功");
				((SetCoteLoversActivity) activity.context).finish();
				CoteLoversActivity.cote_lovers_instance.finish();
			} else {
				SM.toast(activity.context, "解除失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
	}

}
