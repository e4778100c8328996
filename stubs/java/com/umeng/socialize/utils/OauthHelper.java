// Stand-in for Umeng Social 4.x OauthHelper (com.umeng.socialize.utils): answers from the authorisations the
// stand-in service records (doOauthVerify / deleteOauth), kept in the app's SharedPreferences like a real login.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {

	private static final String PREFS = "umeng_social_standin";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return prefs(context).contains(platform.name() + ".token");
	}

	/** {token} when the platform is authorised, else an empty array. */
	public static String[] getAccessToken(Context context, SHARE_MEDIA platform) {
		String token = prefs(context).getString(platform.name() + ".token", null);
		return token == null ? new String[0] : new String[] { token };
	}

	public static String getUsid(Context context, SHARE_MEDIA platform) {
		return prefs(context).getString(platform.name() + ".uid", null);
	}

	/** Stand-in plumbing: called by the stand-in service when an authorisation completes. */
	public static void saveAuth(Context context, SHARE_MEDIA platform, String uid, String token) {
		prefs(context).edit().putString(platform.name() + ".uid", uid)
				.putString(platform.name() + ".token", token).commit();
	}

	/** Stand-in plumbing: called by the stand-in service on deleteOauth. */
	public static void removeAuth(Context context, SHARE_MEDIA platform) {
		prefs(context).edit().remove(platform.name() + ".uid")
				.remove(platform.name() + ".token").commit();
	}
}
