/*
 * Main-thread handler that registers a JPush alias for the login screen; message code 1001 carries
 * the alias string in obj, and every other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.qh.half.activity.LoginActivity;

public class AliasHandler extends Handler {
    final LoginActivity activity;

    public AliasHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // The alias comes from msg.obj, as posted by JPushAliasCallback's delayed retry;
                // the outcome goes to the callback the activity supplies.
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null,
                        LoginActivity.getTagAliasCallback(activity));
                break;

            default:
        }
    }
}
