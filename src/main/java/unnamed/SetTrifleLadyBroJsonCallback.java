/*
 * Handles the reply to an album change on the trifle settings screen. A "result" of "1" shows a
 * success toast and finishes the screen, and any other value shows a failure toast. Malformed JSON
 * or a missing "result" key is only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.SetTrifleLadyBroActivity;

import org.json.JSONObject;

public class SetTrifleLadyBroJsonCallback implements JsonTask.JsonCallBack {

	final SetTrifleLadyBroActivity activity;

	public SetTrifleLadyBroJsonCallback(SetTrifleLadyBroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.getString("result").equals("1")) {
				SM.toast(activity.context, "修改成功");
				((SetTrifleLadyBroActivity) activity.context).finish();
			} else {
				SM.toast(activity.context, "修改相册失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
		
	}

}
