/*
 * Callback for the request that returns chat credentials: saves hx_username and hx_password to
 * preferences, sets the app-wide nickname from the stored user name, then logs into EMChatManager
 * and hands the outcome to HuanxinLoginListener.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.easemob.chat.EMChatManager;
import com.qh.half.HalfApplication;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.utils.Utils;

import org.json.JSONObject;

public class HuanxinLoginCallback implements JsonTask.JsonCallBack {

	final TabHostActivity activity;

	public HuanxinLoginCallback(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int Http_Status, String str) {
		try {

			// Credentials must be saved before the login call, because it reads them back from
			// preferences through Utils; a missing key or malformed JSON throws, is only logged,
			// and no login happens.
			JSONObject obj = new JSONObject(str);

			// 环信用户名
			String hx_username = obj.getString("hx_username");
			// 保存到手机里面
			SM.spSaveString(activity.context2, "huanxin_name", hx_username);

			// 环信密码
			String hx_password = obj.getString("hx_password");
			// 保存到手机里面
			SM.spSaveString(activity.context2, "huanxin_password", hx_password);

			// 聊天昵称：登录成功后作为环信昵称发送
			HalfApplication.currentUserNick = Utils.get_user_name(activity.context2);

			// 环信登陆
			EMChatManager.getInstance().login(
					Utils.get_huanxin_name(activity.context2),// 用户名
					Utils.decode_huanxin(Utils
							.get_huanxin_password(activity.context2)),// 密码
					new HuanxinLoginListener(HuanxinLoginCallback.this));
		} catch (Exception e) {

			Log4Trace.show(e);
		}
	}

	/**
	 * HTTP failures are ignored here, so no chat login is attempted.
	 */
	@Override
	public void getError(int Http_Status) {

	}
}
