/*
 * Thread that appends the text OAuthActivity.f returns to a fixed HTTPS authorization address. It
 * then passes the full URL to loadUrl on the object OAuthActivity.b returns.
 */
package unnamed;

import com.renn.rennsdk.oauth.OAuthActivity;

public class OAuthUrlLoader extends Thread {
	
	final OAuthActivity activity;

	public OAuthUrlLoader(OAuthActivity activity) {
		this.activity = activity;
	}

	public void run() {
		
		String url = "https://graph.renren.com/oauth/v2/wap/authorize?" +
				OAuthActivity.f(activity);
		OAuthActivity.b(activity).loadUrl(url);
	}
	
}
