/*
 * Shows a saved picture full-screen and shares it to the social platform whose icon is tapped.
 * onCreate wires eight platform icons to onClick and sizes the preview image, which is also drawn
 * as the background. onClick passes the chosen SHARE_MEDIA to share() and logs an analytics event.
 * share() snapshots the preview, fills the one shared UMSocialService with platform-specific
 * content, and hands it to ShareComment for sending.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qh.half.R;
import com.qh.half.share.ShareComment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ARShareActivity extends Activity implements View.OnClickListener {

    private ImageView weiboIcon ;

    private ImageView weixinIcon ;

    private ImageView weixinCircleIcon;

    private ImageView doubanIcon ;

    private ImageView renrenIcon ;

    private ImageView qqIcon ;

    private ImageView shareImage;

    private ImageView qqZoneIcon;

    private ImageView qqWeiboIcon;

    LinearLayout shareLayout;

    Context context = this;

    ShareComment shareComment;

    /**
     * One service instance is reused for every share, and each call to share() sets its content
     * again before sending.
     */
    final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

    String qqAppId = "tencentYOUR_QQ_APP_ID";

    @Override
    protected void onResume() {
        super.onResume();
        // umeng埋点
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // umeng埋点
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏statusBar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Android only accepts window features requested before setContentView, so this must stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ar_share);

        shareImage = (ImageView)findViewById(R.id.img);
        shareLayout = (LinearLayout)findViewById(R.id.layout_bg_img);

        weiboIcon = (ImageView)findViewById(R.id.weibo);
        weixinIcon = (ImageView)findViewById(R.id.weixin);
        weixinCircleIcon = (ImageView)findViewById(R.id.weixinCricle);
        doubanIcon = (ImageView)findViewById(R.id.douban);
        renrenIcon = (ImageView)findViewById(R.id.renren);
        qqIcon = (ImageView)findViewById(R.id.qq);
        qqZoneIcon = (ImageView)findViewById(R.id.qqzone);
        qqWeiboIcon = (ImageView)findViewById(R.id.qqweibo);

        weiboIcon.setOnClickListener(this);
        weixinIcon.setOnClickListener(this);
        weixinCircleIcon.setOnClickListener(this);
        doubanIcon.setOnClickListener(this);
        renrenIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        qqZoneIcon.setOnClickListener(this);
        qqWeiboIcon.setOnClickListener(this);

        shareComment = new ShareComment(this);

        // Screen height-to-width ratio. The preview keeps this shape: at 1920x1080 the height is
        // 1920/7*4 = 1096 (integer division), and the width is (int)(1096/1.777…) = 616.
        double d = (double)SM.getScreenHeight((Activity)context)/(double) SM.getScreenWidth((Activity)context);
        shareImage.getLayoutParams().height = SM.getScreenHeight((Activity)context) / 7 * 4;
        shareImage.getLayoutParams().width = (int) (shareImage.getLayoutParams().height / d);

        // The same file is loaded into the share preview and into the img_bg view behind it.
        ImageLoadUtil.show(context,"/sdcard/yiban/images/pic_share_or_save.jpg",shareImage,300);
        ImageLoadUtil.show(context,"/sdcard/yiban/images/pic_share_or_save.jpg",(ImageView) findViewById(R.id.img_bg),300);
    }

    @Override
    public void onClick(View v) {
        // Each icon id maps to one SHARE_MEDIA value. The share is started first, then the
        // matching analytics event is logged. Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.weibo:
                share(SHARE_MEDIA.SINA);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToSINA_android");
                break;
            case R.id.weixin:
                share(SHARE_MEDIA.WEIXIN);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToWEIXIN_android");
                break;
            case R.id.weixinCricle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToWEIXIN_CIRCLE_android");
                break;
            case R.id.douban:
                share(SHARE_MEDIA.DOUBAN);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToDOUBAN_android");
                break;
            case R.id.renren:
                share(SHARE_MEDIA.RENREN);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToRENREN_android");
                break;
            case R.id.qq:
                share(SHARE_MEDIA.QQ);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToQQ_android");
                break;
            case R.id.qqzone:
                share(SHARE_MEDIA.QZONE);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToQZONE_android");
                break;
            case R.id.qqweibo:
                share(SHARE_MEDIA.TENCENT);
                MobclickAgent.onEvent(ARShareActivity.this, "ShareToTENCENT_android");
                break;
        }

    }
    private void share(SHARE_MEDIA share_media){

        // Builds the view's drawing cache. Only the WEIXIN branch reads it back through
        // getDrawingCache(); the other branches capture the image with ScreenShot.takeViewShot
        // instead.
        shareImage.buildDrawingCache();
        String txt = SM.spLoadString(context, "sharetxt");
        // An empty or unset saved text falls back to the bundled share_info string. Only the final branch
        // uses this text.
        if(txt.equals("") || txt.equals("no_value")){
            txt = getResources().getString(R.string.share_info);
        }

        // Wechat
        if(share_media==SHARE_MEDIA.WEIXIN){
            WeiXinShareContent weixinContent = new WeiXinShareContent();

            weixinContent.setShareImage( new UMImage(this,  shareImage.getDrawingCache()));

            weixinContent.setTitle("首款AR社交app");
            weixinContent.setTargetUrl("http://www.app.example");
            shareService.setShareMedia(weixinContent);
        }else if(share_media==SHARE_MEDIA.WEIXIN_CIRCLE){
            CircleShareContent circleContent = new CircleShareContent();
            circleContent.setShareImage(new UMImage(this, (new ScreenShot()).takeViewShot(shareImage)));
            shareService.setShareMedia(circleContent);
        }else if(share_media==SHARE_MEDIA.QZONE){
            QZoneShareContent qzone = new QZoneShareContent();
            qzone.setShareImage( new UMImage(this, (new ScreenShot()).takeViewShot(shareImage)));
            shareService.setShareMedia(qzone);
        }else if (share_media == SHARE_MEDIA.QQ) {
            QQShareContent qqShareContent = new QQShareContent();
            qqShareContent.setShareImage( new UMImage(this, (new ScreenShot()).takeViewShot(shareImage)));
            qqShareContent.setTargetUrl("http://www.app.example");
            shareService.setShareMedia(qqShareContent);
        }else if(share_media==SHARE_MEDIA.SINA){
            SinaShareContent  sinaShareContent = new SinaShareContent();

            sinaShareContent.setTitle("首款AR社交app");
            sinaShareContent.setShareImage( new UMImage(this, (new ScreenShot()).takeViewShot(shareImage)));
            sinaShareContent.setTargetUrl("http://www.app.example");
            shareService.setShareMedia(sinaShareContent);
        }else{
            shareService.setShareContent(txt);
            shareService.setShareImage(new UMImage(this, (new ScreenShot()).takeViewShot(shareImage)));
        }
        // ShareComment performs the actual send with the service configured above.
        shareComment.share(share_media, shareService);
    }

}
