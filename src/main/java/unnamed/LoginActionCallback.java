/*
 * Callback for the activation request that LoginSubmitCallback sends after login; both its reply
 * and its error are ignored.
 */
package unnamed;

import android.plus.JsonTask;

class LoginActionCallback implements JsonTask.JsonCallBack {

	final LoginSubmitCallback owner;

	LoginActionCallback(LoginSubmitCallback loginsubmitcallback) {
		super();
		owner = loginsubmitcallback;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
	}

	@Override
	public void getError(int what) {
	}

}
