/*
 * Umeng follow-result listener for the login screen that only prints the outcome to standard
 * output; status 200 counts as success and any other code as failure. onStart does nothing.
 */
package unnamed;

import com.qh.half.activity.LoginActivity;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class FollowStatusListener implements SocializeListeners.MulStatusListener {
    final LoginActivity activity;

    public FollowStatusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(MultiStatus multiStatus, int i, SocializeEntity socializeEntity) {
        if (i == 200) {
            System.out.println("关注成功....");
        } else {
            System.out.println("关注失败....");
        }
    }
}
