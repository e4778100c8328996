/*
 * Fills the shared Umeng social service with one title, text, target URL and image for five
 * platforms, then opens Umeng's share panel. The service's default text and image are set first.
 * Each platform then gets its own content object with the same values, and openShare comes last so
 * the panel sees every platform's content.
 */
package com.qh.half.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 友盟分享面板：给微信、朋友圈、QQ、QQ空间、新浪微博设置同样的标题、内容、链接和图片，然后打开分享面板。
 */
public class UMShare {

	public static void show(Context context, String title, String text,
			String url, UMImage image) {
		UMSocialService service = UMServiceFactory
				.getUMSocialService("com.umeng.share");
		service.setShareContent(text);
		// The null check covers only the service-wide default image. Every platform content object
		// below receives image even when it is null.
		if (image != null) {
			service.setShareImage(image);
		}

		WeiXinShareContent weixin = new WeiXinShareContent();
		weixin.setTitle(title);
		weixin.setShareContent(text);
		weixin.setTargetUrl(url);
		weixin.setShareImage(image);
		service.setShareMedia(weixin);

		CircleShareContent circle = new CircleShareContent();
		circle.setTitle(title);
		circle.setShareContent(text);
		circle.setTargetUrl(url);
		circle.setShareImage(image);
		service.setShareMedia(circle);

		QQShareContent qq = new QQShareContent();
		qq.setTitle(title);
		qq.setShareContent(text);
		qq.setTargetUrl(url);
		qq.setShareImage(image);
		service.setShareMedia(qq);

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle(title);
		qzone.setShareContent(text);
		qzone.setTargetUrl(url);
		qzone.setShareImage(image);
		service.setShareMedia(qzone);

		SinaShareContent sina = new SinaShareContent();
		sina.setTitle(title);
		// Sina content joins the text and the URL with no separator. For example, text "Look" and
		// URL "U" give "LookU", so any space must already be in text.
		sina.setShareContent(text + url);
		sina.setTargetUrl(url);
		sina.setShareImage(image);
		service.setShareMedia(sina);

		// The context is cast to Activity, so callers must pass an Activity or a
		// ClassCastException is thrown.
		service.openShare((Activity) context, false);
	}
}
