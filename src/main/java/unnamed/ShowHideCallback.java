/*
 * Applies the reply to a show or hide request for the fragment's lbstag entry, storing the new
 * is_show flag and switching the meetHide label.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

import org.json.JSONObject;

public class ShowHideCallback implements JsonTask.JsonCallBack {
    private final String operation;
    final UserCenterV3Fragment fragment;

    public ShowHideCallback(UserCenterV3Fragment fragment, String operation) {
        this.fragment = fragment;
        this.operation = operation;
    }

    @Override
    public void getJsonCallBack(int what, String resultJson) {
        try {
            JSONObject result = new JSONObject(resultJson);
            // Only a result of "1" updates anything. The operation "show" sets is_show to "1",
            // "hide" sets it to "0", and any other operation string changes nothing. Parse errors
            // are logged.
            if (result.getString("result").equals("1")) {
                if (operation.equals("show")) {
                    fragment.lbstagData.setIs_show("1");
                    fragment.meetHide.setText("隐藏");
                } else if (operation.equals("hide")) {
                    fragment.lbstagData.setIs_show("0");
                    fragment.meetHide.setText("显示");
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int what) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
