/*
 * Handles the phone login reply: on result "1" it saves the user's id, name, avatar and sex-edit
 * flag, sets the user id as the push alias, and opens the main tabs or the sex selection screen;
 * other results show the server's message.
 */
package unnamed;

import android.content.Intent;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import cn.jpush.android.api.JPushInterface;

import com.qh.half.activity.TabHostActivity;
import com.qh.half.activity.v3.PhoneLogin;
import com.qh.half.activity.v3.SexActivity;

import org.json.JSONObject;

/**
 * 手机号码登录结果：与第三方登录相同，保存用户信息后进入性别选择或首页
 */
public class LoginCallback implements JsonTask.JsonCallBack {

	final PhoneLogin activity;

	public LoginCallback(PhoneLogin activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("result").equals("1")) {
				// getString throws if a field is missing, and the catch only logs, so keys saved
				// before the missing field stay saved.
				SM.spSaveString(activity.context, "user_id", jsonObj.getString("userid"));
				SM.spSaveString(activity.context, "user_name", jsonObj.getString("username"));
				SM.spSaveString(activity.context, "user_head", jsonObj.getString("avatar_large"));
				SM.spSaveString(activity.context, "user_is_sex", jsonObj.getString("is_edit_sex"));
				JPushInterface.setAliasAndTags(activity.getApplicationContext(), jsonObj.getString("userid"), null, null);

				// 登录页面还在下面，新任务清掉它
				activity.intent = new Intent(activity.context, jsonObj.getString("is_edit_sex").equals("1") ? TabHostActivity.class : SexActivity.class);
				// CLEAR_TASK takes effect only with NEW_TASK; with both, the new screen becomes
				// the only one in its task.
				activity.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(activity.intent);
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
		// Only a failed request reaches here; a rejection from the server comes through the else
		// branch above.
		SM.toast(activity.context, "网络错误，请稍后再试");
	}

}
