// Stand-in for Umeng Social 4.x UMSocialService (com.umeng.socialize.controller): the service interface the app
// gets from UMServiceFactory; implemented by StandInSocialService.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

/**
 * Declares only the share-content, authorisation, profile, posting and follow calls; the Umeng 4.x
 * interface declares more, such as getConfig.
 */
public interface UMSocialService {

	void setShareContent(String text);

	void setShareImage(UMImage image);

	void setShareMedia(BaseShareContent media);

	void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener);

	void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener);

	void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener);

	void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener);

	void openShare(Activity activity, boolean forceLogin);

	void follow(Context context, SHARE_MEDIA platform, SocializeListeners.MulStatusListener listener, String... uids);
}
