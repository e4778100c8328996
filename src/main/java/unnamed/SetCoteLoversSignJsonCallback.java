/*
 * Handles the reply to a signature change on the lovers settings screen. A "result" of "1" shows a
 * success toast and finishes the screen. Other values show a failure message through
 * Utils.dialogMessage while the screen stays open.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.SetCoteLoversActivity;
import com.qh.half.utils.Utils;

import org.json.JSONObject;

public class SetCoteLoversSignJsonCallback implements JsonTask.JsonCallBack {

	final SetCoteLoversActivity activity;

	public SetCoteLoversSignJsonCallback(SetCoteLoversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		try {
			// Bad JSON or a missing "result" key is only logged by the catch below, and the user
			// sees nothing.
			JSONObject json = new JSONObject(jsonStr);
			if (json.getString("result").equals("1")) {
				SM.toast(activity.context, "修改成功");
				((SetCoteLoversActivity) activity.context).finish();
			} else {
				Utils.dialogMessage(activity.context, "修改签名失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
		
	}

}
