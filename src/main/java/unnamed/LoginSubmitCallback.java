/*
 * Handles the server's reply to the third-party login submission. On result "1" it stores the
 * user's id, name, avatar and sex-edit flag in shared preferences. It then sends an activation
 * request, passes the user id to the activity and lets the activity route by login state.
 * Otherwise it shows the server's "msg" as a toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.LoginActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSubmitCallback implements JsonTask.JsonCallBack {

	final LoginUserInfoListener owner;

	LoginSubmitCallback(LoginUserInfoListener loginuserinfolistener) {
		super();
		owner = loginuserinfolistener;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("result").equals("1")) {
				// 第三方登录成功
				SM.spSaveString(owner.activity.context, "user_id", jsonObj.getString("userid"));
				SM.spSaveString(owner.activity.context, "user_name", jsonObj.getString("username"));
				SM.spSaveString(owner.activity.context, "user_head", jsonObj.getString("avatar_large"));
				SM.spSaveString(owner.activity.context, "user_is_sex", jsonObj.getString("is_edit_sex"));

				// 提交激活信号
				HashMap<String, Object> acts = new HashMap<String, Object>();
				acts.put("pass_key", ApiSite.pass_key);
				acts.put("user_id", Utils.get_user_id(owner.activity.context));
				acts.put("is_new", jsonObj.getString("is_new"));
				// The activation reply goes to LoginActionCallback.
				new JsonTask(owner.activity.context, Utils.get_url_root(owner.activity.context) + ApiSite.half_login_action, new LoginActionCallback(this), 1).asyncJson(acts, true);

				LoginActivity.postMessage(owner.activity, Utils.get_user_id(owner.activity.context));

				owner.activity.routeByLoginState();
			} else
				SM.toast(owner.activity.context, jsonObj.getString("msg"));

		} catch (JSONException e) {
			// Only JSONException is caught: a reply missing any key read above is logged, and
			// every later step is skipped.
			Log4Trace.show(e);
		}
	}

	@Override
	public void getError(int what) {

	}

}
