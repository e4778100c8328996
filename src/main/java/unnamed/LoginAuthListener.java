/*
 * Handles the social-platform authorization result for the login screen. Once authorization
 * completes, it asks the activity's social service for the user's profile, which goes to the
 * listener that LoginActivity.getDataListener supplies. Start, error and cancel events are
 * ignored.
 */
package unnamed;

import android.os.Bundle;

import com.qh.half.activity.v3.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class LoginAuthListener implements SocializeListeners.UMAuthListener {

	final LoginActivity activity;

	public LoginAuthListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onError(SocializeException e,
			SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle bundle, SHARE_MEDIA platform) {
		// 获取用户资料
		activity.socialService.getPlatformInfo(activity, platform, LoginActivity.getDataListener(activity));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
	}
}
