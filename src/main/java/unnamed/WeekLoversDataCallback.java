/*
 * Hands each JSON reply to WeekLoversActivity.dispatchBindData, which does the parsing and
 * binding; getError takes no action.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.WeekLoversActivity;

public class WeekLoversDataCallback implements JsonTask.JsonCallBack {

	final WeekLoversActivity activity;
	
	public WeekLoversDataCallback(WeekLoversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getError(int code) {
		
	}

	@Override
	public void getJsonCallBack(int code, String json) {	
		WeekLoversActivity.dispatchBindData(activity, json);
	}


}
