/*
 * Routes social authorization results back to SettingSNSActivity. Cancel and error both go to
 * handleAuthFailure with the platform. Completion prints a message and calls handleAuthComplete,
 * and start does nothing.
 */
package unnamed;

import android.os.Bundle;

import com.qh.half.activity.SettingSNSActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class SettingSNSAuthListener implements SocializeListeners.UMAuthListener {
	final SettingSNSActivity activity;
	public SettingSNSAuthListener(SettingSNSActivity activity){this.activity = activity;}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		SettingSNSActivity.handleAuthFailure(activity, platform);
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		System.out.println("授权完成");
		// The returned Bundle and platform are not passed on; handleAuthComplete receives only the
		// activity.
		SettingSNSActivity.handleAuthComplete(activity);
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		SettingSNSActivity.handleAuthFailure(activity, platform);
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}
}
