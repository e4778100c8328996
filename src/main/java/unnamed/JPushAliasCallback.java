/*
 * Result callback for JPush alias registration at login. Response 6002 posts message 1001,
 * carrying the same alias, to the activity's handler, which is the code AliasHandler handles;
 * every other code is ignored.
 */
package unnamed;

import cn.jpush.android.api.TagAliasCallback;

import com.qh.half.activity.LoginActivity;

import java.util.Set;

public class JPushAliasCallback implements TagAliasCallback {
    final LoginActivity activity;

    public JPushAliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        switch (responseCode) {
            case 6002:
                // 超时，5秒后重新设置别名
                LoginActivity.getMessageHandler(activity).sendMessageDelayed(
                        LoginActivity.getMessageHandler(activity).obtainMessage(
                                1001, alias),
                        1000 * 5);

                break;

            default:
                break;
        }

    }
}
