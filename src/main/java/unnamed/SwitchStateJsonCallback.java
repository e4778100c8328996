/*
 * Applies a switch-state reply on the chat settings screen. Only mode "get" changes the UI: result
 * "1" checks the photo checkbox and any other result unchecks it. Other modes parse the reply and
 * do nothing with it.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.activity.HuanXinChatSettingActivity;

import org.json.JSONObject;

public class SwitchStateJsonCallback implements JsonTask.JsonCallBack {
    final HuanXinChatSettingActivity activity;
    private final String mode;

    public SwitchStateJsonCallback(HuanXinChatSettingActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void getJsonCallBack(int status, String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String res = jo.getString("result");
            if(res.equals("1")) {
                if(mode.equals("get"))
                    activity.checkBoxPhoto.setChecked(true);
            } else {
                if(mode.equals("get"))
                    activity.checkBoxPhoto.setChecked(false);
            }
        }
        catch (Exception ex) {
            // Bad JSON and a missing "result" key both land here and are only logged, leaving the
            // checkbox unchanged.
            Log4Trace.show(ex);
        }
    }

    @Override
    public void getError(int status) {

    }
}
