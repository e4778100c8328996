/*
 * Retries push alias registration. JPush result code 6002 posts message 1001 with the alias to the
 * activity's handler after 5000 ms, which is the message LoginHandler answers by registering
 * again. Other codes are ignored.
 */
package unnamed;

import cn.jpush.android.api.TagAliasCallback;

import com.qh.half.activity.v3.LoginActivity;

import java.util.Set;

public class LoginTagAliasCallback implements TagAliasCallback {

	final LoginActivity activity;

	public LoginTagAliasCallback(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		switch (code) {
		case 6002:
			LoginActivity.getHandler(activity).sendMessageDelayed(LoginActivity.getHandler(activity).obtainMessage(1001, alias), 1000 * 5);
			break;
		default:
			break;
		}
	}

}
