/*
 * Handles the server reply to a third-party login posted by ThirdPartyDataListener. A result of
 * "1" stores user id, name and avatar in shared preferences, passes the stored user id to the
 * activity, then continues its logged-in flow. Any other result toasts the server's msg.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.LoginActivity;
import com.qh.half.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultJsonCallback implements JsonTask.JsonCallBack {
    final ThirdPartyDataListener outer;

    LoginResultJsonCallback(ThirdPartyDataListener outer) {
        this.outer = outer;
    }

    @Override
    public void getJsonCallBack(int status, String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String res = jo.getString("result");
            if(res.equals("1")){
                // The three saves come first because the next step reads the user id back through
                // Utils rather than from jo.
                SM.spSaveString(this.outer.activity.context, "user_id", jo.getString("userid"));
                SM.spSaveString(this.outer.activity.context, "user_name", jo.getString("username"));
                SM.spSaveString(this.outer.activity.context, "user_head", jo.getString("avatar_large"));

                LoginActivity.forwardMessage(this.outer.activity, Utils.get_user_id(this.outer.activity.context));
                this.outer.activity.autoLoginIfLoggedIn();

            }else{
                SM.toast(this.outer.activity.context, jo.getString("msg"));
            }
        } catch (JSONException e){
            // A missing key, e.g. no "avatar_large", throws here after the keys before it were
            // saved; the exception is only logged, and no toast appears.
            Log4Trace.show(e);
        }
    }

    /**
     * Network errors give no UI feedback.
     */
    @Override
    public void getError(int status) {

    }
}
