/*
 * Handles the upload reply on the user center page: a result of "1" reloads the user info, and a
 * request error shows a retry-later toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadCallback implements JsonTask.JsonCallBack {
    final UserCenterV3Fragment fragment;

    public UploadCallback(UserCenterV3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getJsonCallBack(int what, String resultJson) {
        try {
            JSONObject result = new JSONObject(resultJson);
            // Any other result value leaves the page as it is. A JSONException, including one from
            // a missing "result" key, is only logged.
            if (result.getString("result").equals("1")) {
                fragment.getUserInfo();
            }

        } catch (JSONException e) {
            Log4Trace.show(e);
        }
    }

    @Override
    public void getError(int what) {
        SM.toast(fragment.getActivity(), "上传失败，请稍后再试");
    }
}
