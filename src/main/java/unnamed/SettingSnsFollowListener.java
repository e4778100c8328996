/*
 * Social follow result listener for SettingSNSActivity: onComplete prints success when the status
 * is 200 and failure for any other code; the MultiStatus and entity arguments are not read.
 */
package unnamed;

import com.qh.half.activity.SettingSNSActivity;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class SettingSnsFollowListener implements SocializeListeners.MulStatusListener {

	final SettingSNSActivity activity;

	public SettingSnsFollowListener(SettingSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(MultiStatus multiStatus, int status,
			SocializeEntity entity) {

		if (status == 200) {
			System.out.println("关注成功....");
		} else {
			System.out.println("关注失败....");
		}
	}

}
