/*
 * JSON callback for the chat settings screen whose success and error paths both ignore the result,
 * so a request using it gives no UI feedback either way.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HuanXinChatSettingActivity;

public class EmptyJsonCallback implements JsonTask.JsonCallBack {
    final HuanXinChatSettingActivity activity;

    public EmptyJsonCallback(HuanXinChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int status, String json) {

    }

    @Override
    public void getError(int status) {

    }
}
