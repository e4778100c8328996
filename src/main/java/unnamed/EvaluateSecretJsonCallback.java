/*
 * Handles the evaluation submit reply. Result "1" shows a success toast and finishes the activity;
 * any other result shows a failure toast and keeps the screen open. Parse errors are logged, and
 * network errors produce no message at all.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.EvaluateSecretActivity;

import org.json.JSONObject;

public class EvaluateSecretJsonCallback implements JsonTask.JsonCallBack{
	final EvaluateSecretActivity activity;
	
	public EvaluateSecretJsonCallback(EvaluateSecretActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("result").equals("1")) {
				SM.toast(activity.context, "提交成功");
				activity.finish();
			}
			else {
				SM.toast(activity.context, "提交失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}
	
	@Override
	public void getError(int requestCode) {
	}
}
