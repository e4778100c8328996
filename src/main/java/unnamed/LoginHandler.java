/*
 * Handles retries of push alias registration: message 1001 carries an alias string in obj,
 * registers it again with JPush, and sends the result to the activity's tag-alias callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.qh.half.activity.v3.LoginActivity;

public class LoginHandler extends Handler {

	final LoginActivity activity;

	public LoginHandler(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, LoginActivity.getTagAliasCallback(activity));
			break;
		}
	}

}
