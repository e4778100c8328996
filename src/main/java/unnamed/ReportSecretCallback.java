/*
 * Shows the outcome of a report request: result "1" shows a success toast and any other result a
 * failure toast. Malformed replies are only logged, and request errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.ReportSecretActivity;

import org.json.JSONObject;

public class ReportSecretCallback implements JsonTask.JsonCallBack {

	final ReportSecretActivity activity;

	public ReportSecretCallback(ReportSecretActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int type, String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("result").equals("1")) {
				SM.toast(activity.context, "举报成功");
			} else {
				SM.toast(activity.context, "举报失败");
			}
		} catch (Exception e) {
			// Every exception is caught here, so a reply without "result" only logs its details.
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int type) {
	}

}
