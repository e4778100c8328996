// Stand-in for the Umeng Social 4.x service implementation (what UMServiceFactory hands out). No network: it calls
// the app's listeners synchronously, as the real service reports, with the account in the stand-in settings file
// (system property "umeng.social.config", else stubs/umeng_social.properties under the working directory).
// Shares are recorded here (sent, lastShared) and answered as sent; openShare only records that the board opened.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.OauthHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StandInSocialService implements UMSocialService {

	/** One share as the stand-in sent it. */
	public static class Share {
		public final SHARE_MEDIA platform;
		public final String text;
		public final UMImage image;
		/** The platform's own content set by setShareMedia, or null. */
		public final BaseShareContent media;

		Share(SHARE_MEDIA platform, String text, UMImage image, BaseShareContent media) {
			this.platform = platform;
			this.text = text;
			this.image = image;
			this.media = media;
		}
	}

	/** Every share sent in this process, oldest first, and the latest one. */
	public static final List<Share> sent = new ArrayList<Share>();
	public static Share lastShared;
	/** Set by openShare (the share board). */
	public static boolean shareBoardOpened;

	static final int ST_OK = 200;
	/** Returned when the settings file is missing. */
	static final int ST_NO_ACCOUNT = -1;

	private static final String[] WX_KEYS = { "unionid", "openid", "nickname", "headimgurl", "sex" };
	private static final String[] ACCOUNT_KEYS = { "uid", "screen_name", "profile_image_url", "access_token", "gender" };

	private final SocializeEntity entity;
	private String shareText;
	private UMImage shareImage;
	private final HashMap<SHARE_MEDIA, BaseShareContent> shareMedia = new HashMap<SHARE_MEDIA, BaseShareContent>();

	StandInSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	/** The account settings, or null when the file cannot be read. */
	static Properties account() {
		String path = System.getProperty("umeng.social.config", "stubs/umeng_social.properties");
		Properties p = new Properties();
		try {
			Reader in = new InputStreamReader(new FileInputStream(new File(path)), "UTF-8");
			try {
				p.load(in);
			} finally {
				in.close();
			}
			return p;
		} catch (Exception e) {
			Log.w("UMSocialStandIn", "no stand-in account: " + path + " (" + e + ")");
			return null;
		}
	}

	@Override
	public void setShareContent(String text) {
		shareText = text;
	}

	@Override
	public void setShareImage(UMImage image) {
		shareImage = image;
	}

	@Override
	public void setShareMedia(BaseShareContent media) {
		shareMedia.put(media.getTargetPlatform(), media);
	}

	@Override
	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		Properties p = account();
		if (p == null) {
			listener.onError(new SocializeException("stand-in account settings not found"), platform);
			return;
		}
		String uid = p.getProperty(platform == SHARE_MEDIA.WEIXIN ? "openid" : "uid");
		String token = p.getProperty("access_token");
		OauthHelper.saveAuth(context, platform, uid, token);
		Bundle value = new Bundle();
		value.putString("uid", uid);
		value.putString("access_token", token);
		listener.onComplete(value, platform);
	}

	@Override
	public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		listener.onStart();
		Properties p = account();
		if (p == null) {
			listener.onComplete(ST_NO_ACCOUNT, null);
			return;
		}
		Map<String, Object> info = new HashMap<String, Object>();
		for (String key : platform == SHARE_MEDIA.WEIXIN ? WX_KEYS : ACCOUNT_KEYS) {
			if (p.getProperty(key) != null) {
				info.put(key, p.getProperty(key));
			}
		}
		listener.onComplete(ST_OK, info);
	}

	@Override
	public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
		listener.onStart();
		OauthHelper.removeAuth(context, platform);
		listener.onComplete(ST_OK, entity);
	}

	@Override
	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		if (listener != null) {
			listener.onStart();
		}
		Share share = new Share(platform, shareText, shareImage, shareMedia.get(platform));
		synchronized (sent) {
			sent.add(share);
			lastShared = share;
		}
		if (listener != null) {
			listener.onComplete(platform, ST_OK, entity);
		}
	}

	@Override
	public void openShare(Activity activity, boolean forceLogin) {
		shareBoardOpened = true;
	}

	@Override
	public void follow(Context context, SHARE_MEDIA platform, SocializeListeners.MulStatusListener listener, String... uids) {
		listener.onStart();
		listener.onComplete(new MultiStatus(ST_OK), ST_OK, entity);
	}
}
