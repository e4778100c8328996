/*
 * Handles the reply to a create request. On result "1" it passes data.name and data.topic_id to
 * Utils.takePhoto with the argument 5 and then finishes the activity; any other result shows a
 * failure toast. Parse errors are logged, and network errors are ignored without any message.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.FoundLadyBroActivity;
import com.qh.half.utils.Utils;

import org.json.JSONObject;

public class FoundLadyBroJsonCallback implements JsonTask.JsonCallBack{
	final FoundLadyBroActivity activity;
	
	public FoundLadyBroJsonCallback(FoundLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("result").equals("1")) {
				// The array holds name at index 0 and topic_id at index 1, both read from the same
				// data object.
				String[] datas = new String[]{json.getJSONObject("data").getString("name"), 
						json.getJSONObject("data").getString("topic_id")};
				Utils.takePhoto(activity.context, 5, null, datas);
				activity.finish();
			}
			else {
				SM.toast(activity.context, "创建失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}
	
	@Override
	public void getError(int requestCode) {
	}
}
