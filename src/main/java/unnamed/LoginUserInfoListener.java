/*
 * Turns the social platform's profile map into the third-party login request. When the status is
 * 200 and the map is non-null, it builds the form with platform-specific keys and posts it to the
 * login endpoint, where LoginSubmitCallback handles the reply. Any other outcome is only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.activity.v3.LoginActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class LoginUserInfoListener implements SocializeListeners.UMDataListener {

	final LoginActivity activity;

	public LoginUserInfoListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		SM.toast(activity.context, activity.getResources().getString(R.string.begin_get_message));
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			Log4Trace.show("第三方登录：" + info.keySet());
			// 提交第三方数据
			HashMap<String, Object> user = new HashMap<String, Object>();
			user.put("at", LoginActivity.getPlatform(activity));
			user.put("pass_key", ApiSite.pass_key);
			// The "wx" branch forwards its sex value unchanged; only the other branch converts
			// gender text.
			if (LoginActivity.getPlatform(activity).equals("wx")) {
				user.put("head", info.get("headimgurl"));
				user.put("name", info.get("nickname"));
				user.put("snsID", info.get("unionid"));
				user.put("token", info.get("openid"));
				user.put("sex", info.get("sex"));
			} else {
				user.put("head", info.get("profile_image_url"));
				user.put("name", info.get("screen_name"));
				user.put("snsID", info.get("uid"));
				user.put("token", info.get("access_token"));

				// Gender text "男" becomes "1" and "女" becomes "0". Any other text is sent
				// unchanged, and a missing gender sends an empty string.
				if (info.get("gender") != null) {
					String sex = info.get("gender").toString();
					if (sex.equals("男"))
						sex = "1";
					if (sex.equals("女"))
						sex = "0";
					user.put("sex", sex);// 男1女0
				} else {
					user.put("sex", "");
				}
			}
			user.put("user_type", "1");
			// 请求
			new JsonTask(activity.context, Utils.get_url_root(activity.context) + ApiSite.half_login_v3, new LoginSubmitCallback(this), 1).asyncJson(user, true);
		} else {
			Log4Trace.show("第三方登录授权失败：" + status);
		}
	}

}
