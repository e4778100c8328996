/*
 * Keeps navigation inside the game's WebView. Each requested URL is loaded in the same view with
 * JavaScript enabled, and returning true tells the WebView not to handle the URL itself.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qh.half.activity.GameActivity;

public class GameWebViewClient extends WebViewClient
{
	final GameActivity activity;

	public GameWebViewClient(GameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url)
	{
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		return true;
	}
}
