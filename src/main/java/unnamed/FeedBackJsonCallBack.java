/*
 * Handles the server reply to a feedback submission. A JSON "result" of "1" finishes the feedback
 * screen and toasts the success string. Any other value toasts the error string, and getError
 * shows that same error toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.widget.Toast;

import com.qh.half.R;
import com.qh.half.activity.SettingFeedBackActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackJsonCallBack implements JsonTask.JsonCallBack {

	final SettingFeedBackActivity activity;

	public FeedBackJsonCallBack(SettingFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int action, String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String resultStatus = jsonObject.optString("result");
			if ("1".equals(resultStatus)) {
				activity.finish();
				Toast.makeText(activity, activity.getResources().getString(R.string.feed_back_success),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, activity.getResources().getString(R.string.feed_back_erro),
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			// A reply that is not valid JSON is only logged, and the user sees no toast.
			e.printStackTrace();
		}

	}

	@Override
	public void getError(int error) {
		Toast.makeText(activity, activity.getResources().getString(R.string.feed_back_erro), Toast.LENGTH_LONG)
				.show();
	}

}
