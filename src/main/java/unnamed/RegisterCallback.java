/*
 * Handles the registration reply: result "1" shows a success toast, opens the phone login screen
 * and closes registration; any other result shows the server's "msg".
 */
package unnamed;

import android.content.Intent;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.PhoneLogin;
import com.qh.half.activity.v3.PhoneRegister;

import org.json.JSONObject;

/**
 * 注册结果：成功后回到手机号码登录页面
 */
public class RegisterCallback implements JsonTask.JsonCallBack {

	final PhoneRegister activity;

	public RegisterCallback(PhoneRegister activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			// A reply that is not JSON, or lacks "result" or "msg", throws and is only logged,
			// with no toast.
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("result").equals("1")) {
				SM.toast(activity.context, "注册成功，请登录");
				activity.startActivity(new Intent(activity.context, PhoneLogin.class));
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
		// Only a failed request reaches here; a refusal from the server is shown by the else
		// branch above.
		SM.toast(activity.context, "网络错误，请稍后再试");
	}

}
