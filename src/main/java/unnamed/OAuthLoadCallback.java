/*
 * Load hook tied to an OAuthActivity. onLoad calls a on the object OAuthActivity.g returns for
 * that activity.
 */
package unnamed;

import com.renn.rennsdk.oauth.OAuthActivity;

public class OAuthLoadCallback {
	
	final OAuthActivity activity;

	public OAuthLoadCallback(OAuthActivity activity) {
		this.activity = activity;
	}

	public void onLoad() {
		OAuthActivity.g(activity).a();
	}

}
