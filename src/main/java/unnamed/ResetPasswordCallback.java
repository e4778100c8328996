/*
 * Handles the password reset reply: on result "1" it shows a toast and finishes the reset screen,
 * returning to the screen below it; otherwise the server's "msg" is shown.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.PhoneResetCode;

import org.json.JSONObject;

/**
 * 重置密码结果：成功后回到手机号码登录页面
 */
public class ResetPasswordCallback implements JsonTask.JsonCallBack {

	final PhoneResetCode activity;

	public ResetPasswordCallback(PhoneResetCode activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			// Parse errors or missing fields are caught and logged, so the user sees no message in
			// that case.
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("result").equals("1")) {
				SM.toast(activity.context, "密码已重置，请登录");
				activity.finish();
			} else {
				SM.toast(activity.context, jsonObj.getString("msg"));
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int what) {
		SM.toast(activity.context, "网络错误，请稍后再试");
	}

}
