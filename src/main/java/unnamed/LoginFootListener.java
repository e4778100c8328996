/*
 * Requests the next page from the activity when the auto-loading list's footer view fires.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.LoginActivity;

public class LoginFootListener implements ListViewWithAutoLoad.FootViewListener {

	final LoginActivity activity;

	public LoginFootListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}
}
