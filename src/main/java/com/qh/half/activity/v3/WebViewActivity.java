/*
 * Shows a web page inside the app. Both the title and the address come from intent extras. The
 * page loads into a WebView with JavaScript turned on, and visits are timed with Umeng analytics.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 网页：显示传入的标题 title 和地址 url
 */
public class WebViewActivity extends Activity implements OnClickListener {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		((TextView) findViewById(R.id.txt_title)).setText(getIntent()
				.getStringExtra("title"));
		webView = (WebView) findViewById(R.id.web_view);
		// A WebView runs no scripts unless this is turned on, so pages that rely on JavaScript
		// need this line.
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link taps loading inside this WebView rather than passing
		// them to another app.
		webView.setWebViewClient(new WebViewClient());
		// The url extra is read only here, so a page shown later comes only from navigation inside
		// the WebView.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		default:
			break;
		}
	}
}
