/*
 * Hosts a web game in a WebView, taking the title and URL from the intent extras "name" and "url".
 * JavaScript and DOM storage are enabled and caching is off. A bridge object is exposed to page
 * scripts under the name "half", and a custom chrome client shows JavaScript alerts as native
 * dialogs. The top-right control fetches a ranking from a fixed server endpoint without parameters
 * and hands the result to a dialog callback.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.GameScoreBridge;
import unnamed.GameWebViewClient;
import unnamed.RankDialogCallback;

public class GameActivity extends Activity implements View.OnClickListener {
	WebView webView;
	String url;
	public Context context = this;
	/**
	 * Created in a field initializer, so the client exists before onCreate attaches it to the
	 * WebView.
	 */
	WebChromeClient chromeClient = new WebChromeAlertClient();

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
		setContentView(R.layout.activity_game);
		((TextView) findViewById(R.id.tv_setting_title)).setText(getIntent()
				.getStringExtra("name"));
		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// With caching disabled, every load of the game goes to the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(chromeClient);
		// Page scripts reach the bridge object as the global "half".
		webView.addJavascriptInterface(new GameScoreBridge(this), "half");
		webView.setWebViewClient(new GameWebViewClient(this));
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.txt_top_right:
			JsonTask task = new JsonTask(context,
					"http://203.0.113.10:81/api/half_game_top.php",
					new RankDialogCallback(this), 0, false);
			// The ranking request is sent with null parameters.
			task.asyncJson(null, true);
			break;
		default:
			break;
		}

	}

	class WebChromeAlertClient extends WebChromeClient {

		private WebChromeAlertClient() {
		}

		@Override
		public boolean onJsAlert(WebView view, String url, final String message,
				JsResult result) {
			AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
			b.setTitle("提示").setMessage(message)
					.setPositiveButton("确定", null);
			// Non-cancelable, so back or outside taps do not close the dialog; only the button
			// does.
			b.setCancelable(false);
			b.create().show();
			// The alert is confirmed at once, so the script's alert() returns without waiting for
			// the dialog. Returning true tells the WebView that the alert was handled, so it shows
			// no default dialog.
			result.confirm();
			return true;
		}

	}
}
