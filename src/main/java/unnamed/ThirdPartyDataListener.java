/*
 * Second step of social login: receives the platform profile fetched after authorization, maps it
 * into the server's login fields and posts them. LoginResultJsonCallback handles the reply.
 * onStart only toasts that fetching has begun.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.activity.LoginActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyDataListener implements SocializeListeners.UMDataListener {
    final LoginActivity activity;

    public ThirdPartyDataListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        SM.toast(activity.context,activity.getResources().getString(R.string.begin_get_message));
    }

    @Override
    public void onComplete(int i, Map<String, Object> map) {
        // Needs status 200 and a non-null map; otherwise only the status is logged and no request
        // is sent.
        if(i==200 && map !=null){
            Log4Trace.show("第三方登录：" + map.toString());

            Map<String,Object> mappost = new HashMap<String, Object>();//提交参数
            // "at" carries the login type; "wx" selects the field names below and every other type
            // uses the second set.
            mappost.put("at", LoginActivity.getLoginType(activity));
            mappost.put("pass_key", ApiSite.pass_key);
            if(LoginActivity.getLoginType(activity).equals("wx")){
                //微信登录
                mappost.put("head", map.get("headimgurl").toString());
                mappost.put("name", map.get("nickname").toString());
                mappost.put("snsID", map.get("unionid").toString());
                mappost.put("token", map.get("openid").toString());
                mappost.put("sex", map.get("sex").toString());
            }else{
                mappost.put("head", map.get("profile_image_url").toString());
                mappost.put("name", map.get("screen_name").toString());
                mappost.put("snsID", map.get("uid").toString());
                mappost.put("token", map.get("access_token").toString());
                // Gender text is mapped to server codes, "男" to "1" and "女" to "0"; any other
                // value, e.g. an empty string, is sent unchanged.
                String gender = map.get("gender").toString();
                if (gender.equals("男"))
                    gender = "1";
                if (gender.equals("女"))
                    gender = "0";
                mappost.put("sex", gender);
            }
            mappost.put("user_type", "1");
            // Posted to the login endpoint under the configured root URL; the reply reaches the
            // activity through LoginResultJsonCallback's outer field.
            new JsonTask(activity.context,
                    Utils.get_url_root(activity.context) + ApiSite.half_login_sns,
                    new LoginResultJsonCallback(this), 1)
                    .asyncJson(mappost, true);
        }else {
            Log4Trace.show("第三方登录授权失败：" + i);
        }
    }
}
