/*
 * Shares a combined picture to one of five social targets, chosen by tapping. onCreate reads the
 * left and right photo ids, an optional LeftPhoto whose user name and notes make the caption, and
 * the bitmap stored under "SHARE_PIC" in the image cache. share fills the chosen platform's
 * content object with text, title, link and image, sets it on the share service, and hands the
 * service to ShareComment to send. The link points at the right photo when a right id is present
 * and at the left photo otherwise.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.plus.ImageCache;
import android.plus.SM;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.LeftPhoto;
import com.qh.half.share.ShareComment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 分享拼好的图片：列表“更多”里的分享打开本页，extras 为 leftid、rightid（无右图时为 ""）、data（LeftPhoto），
 * 图片经 ImageCache 的 "SHARE_PIC" 传来。点哪个平台就分享到哪个平台。
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	Context context = this;
	ImageView img_back, img_share_pic;
	TextView txt_share_notes;
	String leftPhotoId, rightPhotoId;
	Bitmap bitmap;
	ShareComment shareComment;
	final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		leftPhotoId = getIntent().getStringExtra("leftid");
		rightPhotoId = getIntent().getStringExtra("rightid");
		LeftPhoto photo = (LeftPhoto) getIntent().getSerializableExtra("data");
		// Read once here and reused on every tap, so each share sends the same bitmap.
		bitmap = ImageCache.getInstance().get("SHARE_PIC");

		img_back = (ImageView) findViewById(R.id.img_back);
		img_share_pic = (ImageView) findViewById(R.id.img_share_pic);
		txt_share_notes = (TextView) findViewById(R.id.txt_share_notes);
		img_share_pic.setImageBitmap(bitmap);
		// Without a LeftPhoto extra the caption keeps the text from the layout.
		if (photo != null) {
			txt_share_notes.setText(photo.left_photo_user_name + " " + photo.left_photo_notes);
		}
		img_back.setOnClickListener(this);
		findViewById(R.id.weibo).setOnClickListener(this);
		findViewById(R.id.weixin).setOnClickListener(this);
		findViewById(R.id.weixinCricle).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.qqzone).setOnClickListener(this);
		shareComment = new ShareComment(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.weibo:
			share(SHARE_MEDIA.SINA, new SinaShareContent());
			break;
		case R.id.weixin:
			share(SHARE_MEDIA.WEIXIN, new WeiXinShareContent());
			break;
		case R.id.weixinCricle:
			share(SHARE_MEDIA.WEIXIN_CIRCLE, new CircleShareContent());
			break;
		case R.id.qq:
			share(SHARE_MEDIA.QQ, new QQShareContent());
			break;
		case R.id.qqzone:
			share(SHARE_MEDIA.QZONE, new QZoneShareContent());
			break;
		}
	}

	/** 设置该平台的分享内容（文字、标题、链接、图片）后分享 */
	private void share(SHARE_MEDIA share_media, BaseShareContent content) {
		// A stored value that is empty or "no_value" falls back to the built-in share text. The
		// title below follows the same rule.
		String text = SM.spLoadString(context, "sharetxt");
		if (text.equals("") || text.equals("no_value")) {
			text = getResources().getString(R.string.share_info);
		}
		String title = SM.spLoadString(context, "title");
		if (title.equals("") || title.equals("no_value")) {
			title = getResources().getString(R.string.share_title);
		}
		String url;
		// A null or empty right id selects the left id; for example, rightid "" and leftid "12"
		// give a link ending in leftid=12.
		if (rightPhotoId != null && !rightPhotoId.equals("")) {
			url = "http://www.app.example/halfshare.php?rightid=" + rightPhotoId;
		} else {
			url = "http://www.app.example/halfshare.php?leftid=" + leftPhotoId;
		}
		// Only the SINA target gets the link appended to its text. The other targets carry the
		// link only as the target url.
		content.setShareContent(share_media == SHARE_MEDIA.SINA ? text + url : text);
		content.setTitle(title);
		content.setTargetUrl(url);
		content.setShareImage(new UMImage(context, bitmap));
		// The service gets the plain text as well as the platform content before ShareComment
		// receives it.
		shareService.setShareContent(text);
		shareService.setShareMedia(content);
		shareComment.share(share_media, shareService);
	}
}
