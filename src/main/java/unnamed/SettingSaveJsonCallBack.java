/*
 * Handles the reply to a settings save. A JSON "result" of "1" toasts success, saves HASCHAMGE as
 * true through SM.spSaveBoolean and finishes the screen. Any other result toasts the save error,
 * and getError toasts the network error instead.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;
import android.widget.Toast;

import com.qh.half.R;
import com.qh.half.activity.SettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingSaveJsonCallBack implements JsonTask.JsonCallBack{

    final SettingActivity activity;

    public SettingSaveJsonCallBack(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int action, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String resultStatus = jsonObject.optString("result");
            if ("1".equals(resultStatus)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.save_ok), Toast.LENGTH_LONG).show();
                // The flag is saved before the screen closes; the close goes through the
                // activity's context field cast to SettingActivity.
                SM.spSaveBoolean(activity, "HASCHAMGE", true);
                ((SettingActivity) activity.context).finish();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.save_erro), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, and no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int error) {
        Toast.makeText(activity, activity.getResources().getString(R.string.net_erro), Toast.LENGTH_LONG).show();
    }
}
