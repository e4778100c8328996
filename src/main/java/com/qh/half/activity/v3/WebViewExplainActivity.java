/*
 * Loads an explanation page into a WebView, choosing its URL from intent extras. A non-blank
 * class_id gives a class detail page; otherwise a non-blank theme_id gives that theme's page. Both
 * cases attach the same click listener to the go-to control. A theme_id also hides the share
 * button, even when a class_id was given. onClick handles back and share, and builds the share
 * link from classId.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.share.UMShare;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import unnamed.WebViewExplainClickListener;

/**
 * 说明页面
 */
public class WebViewExplainActivity extends Activity implements View.OnClickListener {

	public Context context = this;
	private WebView webView;
	private TextView gotoView;
	long lastTime = 0;
	/**
	 * Both fields are null when their extra is missing, which is why each check below tests for
	 * null before trimming.
	 */
	public String classId = "";
	public String themeId="";
	
	//友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在onPause
																// 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_explain);

		gotoView = (TextView) this.findViewById(R.id.txt_goto);
		webView = (WebView) this.findViewById(R.id.web_view);
		try {
			// An alpha of 180 out of 255 makes the go-to background partly transparent.
			// getBackground returns null when the view has none, so that failure is caught and
			// logged.
			gotoView.getBackground().setAlpha(180);
		} catch (Exception ex) {
			Log4Trace.show(ex);
		}
		//是否有主题参数
		classId = getIntent().getStringExtra("class_id");
		themeId = getIntent().getStringExtra("theme_id");
		//主题分类
		if (classId != null && !classId.trim().equals("")) {
			// 自适应屏幕大小
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

			// Always requests page 1. Without a class_id, a theme_id loads the theme's page below.
			String path = Utils.get_url_root(context)
					+ ApiSite.half_home_class_detail_note + "?" + "&pass_key="
					+ ApiSite.pass_key + "&userid=" + Utils.get_user_id(context)
					+ "&page=1" + "&class=" + classId
					+ "&act=1";
			webView.loadUrl(path);

			gotoView.setOnClickListener(new WebViewExplainClickListener(this));

		} else if (themeId != null && !themeId.trim().equals("")) {
			// Only reached when class_id is null or blank, so class_id wins when both extras are
			// present.
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webView.loadUrl(Utils.get_theme_page_url(context, themeId));
			gotoView.setOnClickListener(new WebViewExplainClickListener(this));
		}
		//主题参与时隐藏分享按钮
		if (themeId != null && !themeId.trim().equals("")) {
			// Runs apart from the branches above, so a theme_id hides the share button even when
			// the class page was loaded.
			findViewById(R.id.img_top_right).setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.img_top_right:
			// The "name" extra and the saved "sharetxt" fall back to the default share strings
			// when null, empty or unset.
			String title = getIntent().getStringExtra("name");
			String txt = SM.spLoadString(context,
					"sharetxt");
			// The link is the topic page for classId. The share button is hidden whenever theme_id
			// is set, so this branch runs only when theme_id is absent or blank.
			String url = Utils.get_url_root(context)
					+ ApiSite.topic+"?class="+classId;
			if (title == null || title.equals(""))
				title = getResources().getString(R.string.share_title);
			if (txt == null || txt.equals("") || txt.equals("no_value"))
				txt = getResources().getString(R.string.share_info);

			try {
				// Shares a screenshot of the whole root layout. On any exception the share is sent
				// without an image.
				Bitmap shareBitmap = new ScreenShot()
						.takeViewShot(findViewById(R.id.layout_root));
				UMShare.show(context, title, txt, url, new UMImage(context,
						shareBitmap));
			} catch (Exception ex) {
				ex.printStackTrace();
				UMShare.show(context, title, txt, url, null);
			}
			break;
		default:
			break;
		}

	}

}
