// Stand-in for the Umeng Social 4.x SHARE_MEDIA enum (com.umeng.socialize.bean): only the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, RENREN, DOUBAN, TENCENT
}
