/*
 * JSON callback for the left-photo notification request; it parses the reply and prints a console
 * line only when result is "1".
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.Upload2Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class LeftNotifyCallback implements JsonTask.JsonCallBack {

	final Upload2Activity activity;

	public LeftNotifyCallback(Upload2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonString) {
		try {
			JSONObject jsonOBJ = new JSONObject(jsonString);
			String returnStrString = jsonOBJ.optString("result");
			// optString does not throw on a missing key, so only a literal "1" prints the message.
			if ("1".equals(returnStrString)) {
				System.out.println("通知完成了==========");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Request errors are ignored; the user sees nothing.
	 */
	@Override
	public void getError(int id) {
	}

}
