/*
 * Passes the notice list reply to the activity's parseResponse. On a request error it only stops
 * the refresh spinner and leaves the list as it was.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.NoticeLoversActivity;

public class NoticeLoversJsonCallback implements JsonTask.JsonCallBack {

	final NoticeLoversActivity activity;

	public NoticeLoversJsonCallback(NoticeLoversActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int type, String json) {
		NoticeLoversActivity.parseResponse(activity, json);
	}

	@Override
	public void getError(int type) {
		activity.refreshLayout.setRefreshing(false);
	}

}
