// Stand-in base for the Umeng Social 4.x per-platform share contents (QQ, QZone, Sina, WeiXin, Circle):
// text, title, link and image for one platform, handed to UMSocialService.setShareMedia.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {
	public String shareContent;
	public String title;
	public String targetUrl;
	public UMImage shareImage;

	/** The platform this content is for. */
	public abstract SHARE_MEDIA getTargetPlatform();

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}
}
