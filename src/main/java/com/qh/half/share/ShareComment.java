/*
 * Shares content to one Umeng platform for a given Activity.
 */
package com.qh.half.share;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;

import unnamed.ShareAuthListener;

/**
 * 分享到指定平台：未授权时先授权，授权完成后再分享。
 * 分享内容由调用者事先设置在 UMSocialService 上。
 */
public class ShareComment {

	private Activity activity;

	public ShareComment(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Static accessor for the private activity. The ShareAuthListener created below is handed this
	 * instance.
	 */
	public static Activity getActivity(ShareComment comment) {
		return comment.activity;
	}

	public void share(SHARE_MEDIA media, UMSocialService service) {
		// Without a listener, the share result is not reported back to the caller.
		share(media, service, null);
	}

	public void share(SHARE_MEDIA media, UMSocialService service,
			SocializeListeners.SnsPostListener listener) {
		// If the platform is already authorized, the post goes out at once. Otherwise
		// authorization starts first, and the service and listener are passed along so the same
		// share can follow.
		if (OauthHelper.isAuthenticated(activity, media)) {
			service.postShare(activity, media, listener);
		} else {
			service.doOauthVerify(activity, media, new ShareAuthListener(this,
					service, listener));
		}
	}
}
