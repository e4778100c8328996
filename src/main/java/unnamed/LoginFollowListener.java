/*
 * Reports the outcome of a follow request on standard output: status 200 prints the success
 * message, and any other status prints the failure message.
 */
package unnamed;

import com.qh.half.activity.v3.LoginActivity;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class LoginFollowListener implements SocializeListeners.MulStatusListener {

	final LoginActivity activity;

	public LoginFollowListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(MultiStatus mulStatus, int st, SocializeEntity entity) {
		if (st == 200) {
			System.out.println("关注成功....");
		} else {
			System.out.println("关注失败....");
		}
	}
}
