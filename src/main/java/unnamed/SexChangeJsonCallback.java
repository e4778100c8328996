/*
 * Handles the reply to a sex change. A "result" of "1" stores "1" under the preference key
 * "user_is_sex" and finishes SexActivity, and any other value shows a failure toast. Parse errors
 * are only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.SexActivity;

import org.json.JSONObject;

public class SexChangeJsonCallback implements JsonTask.JsonCallBack {

	final SexActivity activity;

	public SexChangeJsonCallback(SexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.getString("result").equals("1")) {
				// The preference is written before finish, so it is stored even though the screen
				// then closes.
				SM.spSaveString(activity.context, "user_is_sex", "1");
				activity.finish();
				return;
			}else{
				SM.toast(activity.context, "修改失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
		
	}

}
