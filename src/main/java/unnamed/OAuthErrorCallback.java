/*
 * Error hook tied to an OAuthActivity. onError calls b on the object OAuthActivity.g returns for
 * that activity.
 */
package unnamed;

import com.renn.rennsdk.oauth.OAuthActivity;

public class OAuthErrorCallback {
	
	final OAuthActivity activity;

	public OAuthErrorCallback(OAuthActivity activity) {
		this.activity = activity;
	}

	public void onError() {
		OAuthActivity.g(activity).b();
	}

}
