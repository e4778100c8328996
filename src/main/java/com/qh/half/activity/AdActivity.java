/*
 * Shows a class's note page in a WebView and lets the user share a link to that class's topic
 * page. The page URL is built from the server root, the note-detail endpoint, the user id and the
 * class id from the launching intent. Page start and end are reported to the analytics SDK around
 * resume and pause. Sharing attaches a screenshot of the root layout, and falls back to sharing
 * without an image if the screenshot step throws.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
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

import unnamed.AdGotoClickListener;

public class AdActivity extends Activity implements View.OnClickListener {
	private WebView webView;
	private TextView gotoText;
	Context context = this;
	long lastClickTime = 0;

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
		setContentView(R.layout.activity_ad);
		gotoText = (TextView) findViewById(R.id.txt_goto);
		webView = (WebView) findViewById(R.id.web_view);
		try {
			// An alpha of 180 out of 255 leaves the background about 70% opaque. If the view has
			// no background, getBackground() returns null, and the resulting exception is only
			// logged.
			gotoText.getBackground().setAlpha(180);
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Example query: "<root><endpoint>?&pass_key=<key>&userid=<id>&page=1&class=42&act=1".
		// Only page 1 is ever requested here. A missing CLASS_ID extra is concatenated as the text
		// "null".
		String url = Utils.get_url_root(this) + ApiSite.half_home_class_detail_note
				+ "?" + "&pass_key=" + ApiSite.pass_key + "&userid="
				+ Utils.get_user_id(this) + "&page=1&class="
				+ (getIntent().getStringExtra("CLASS_ID"))+"&act=1";
		webView.loadUrl(url);
		gotoText.setOnClickListener(new AdGotoClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; any other id does nothing.
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.img_top_right:
			String showTitle = getIntent().getStringExtra("name");
			String info = SM.spLoadString(context, "sharetxt");
			String url = Utils.get_url_root(context)+ApiSite.topic+"?class="+getIntent().getStringExtra("CLASS_ID");
			// An empty title extra is treated like a missing one and replaced with the string
			// resource.
			if (showTitle == null || showTitle.equals("")) {
				showTitle = getResources().getString(R.string.share_title);
			}
			// The stored "sharetxt" value is replaced when it is null, empty or the literal
			// "no_value".
			if (info == null || info.equals("") || info.equals("no_value")) {
				info = getResources().getString(R.string.share_info);
			}
			// Any exception while capturing or wrapping the screenshot leads to a second share
			// call with a null image.
			try {
				UMShare.show(context, showTitle, info, url,
						new UMImage(context, new ScreenShot()
								.takeViewShot(findViewById(R.id.layout_root))));
			} catch (Exception e) {
				e.printStackTrace();
				UMShare.show(context, showTitle, info, url, null);
			}
			break;
		default:
			break;
		}
	}
}
