/*
 * Forwards each JSON reply to UserCenterGridViewActivity.onDataLoaded with the third argument
 * true, leaving all parsing and list updates to that static method.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.UserCenterGridViewActivity;

/**
 * 加载数据
 * 
 */
public class UserCenterGridDataCallback implements JsonTask.JsonCallBack {

	final UserCenterGridViewActivity activity;
	
	public UserCenterGridDataCallback(UserCenterGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getError(int code) {
		
	}

	@Override
	public void getJsonCallBack(int code, String json) {
		UserCenterGridViewActivity.onDataLoaded(activity, json, true);
	}


}
