/*
 * Stores share text from the server: reads "title" and "sharetxt" from the JSON reply and saves
 * them to preferences under the same keys.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.TabHostActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInfoCallback implements JsonTask.JsonCallBack {

	final TabHostActivity activity;

	public ShareInfoCallback(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int Http_Status, String str) {
		try {
			JSONObject obj = new JSONObject(str);

			// Both keys are read before either is saved, so a missing "sharetxt" also leaves the
			// stored title unchanged; JSON errors only print a stack trace.
			String title = obj.getString("title");
			String content = obj.getString("sharetxt");

			SM.spSaveString(activity.context2, "title", title);
			SM.spSaveString(activity.context2, "sharetxt", content);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int Http_Status) {
	}
}
