/*
 * First step of social login: once Umeng authorization completes for a platform, it asks the
 * activity's social service for that platform's user profile. The result goes to the activity's
 * data listener. Start, error and cancel do nothing, so failures leave the login screen unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.qh.half.activity.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

//登录监听
public class ThirdPartyAuthListener implements SocializeListeners.UMAuthListener {
    final LoginActivity activity;

    public ThirdPartyAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
        activity.socialService.getPlatformInfo(activity, share_media, LoginActivity.getDataListener(activity));
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA share_media) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
