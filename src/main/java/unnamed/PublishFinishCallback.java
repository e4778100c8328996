/*
 * Publish reply handler: a result of "1" shows a success toast and closes the upload activity, and
 * any other result shows a failure toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.camera.Upload2Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishFinishCallback implements JsonTask.JsonCallBack {

	final Upload2Activity activity;

	public PublishFinishCallback(Upload2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonString) {
		try {
			JSONObject jsonOBJ = new JSONObject(jsonString);
			String returnStrString = jsonOBJ.optString("result");
			if ("1".equals(returnStrString)) {
				SM.toast(activity, "发布图片成功");
				activity.finish();
			} else {
				SM.toast(activity, "发布图片失败");
			}

		} catch (JSONException e) {
			// A malformed reply only prints the stack trace; no toast appears and the activity
			// stays open.
			e.printStackTrace();
		}

	}

	@Override
	public void getError(int id) {
		// Request errors show the same failure toast and keep the screen open.
		SM.toast(activity, "发布图片失败");
	}

}
