/*
 * Hands each successful reply to TaskSecretActivity.bindDataFor, which works on the activity with
 * the raw JSON string.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.TaskSecretActivity;

public class TaskSecretJsonCallback implements JsonTask.JsonCallBack {

	final TaskSecretActivity activity;

	public TaskSecretJsonCallback(TaskSecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		TaskSecretActivity.bindDataFor(activity, jsonStr);
	}

	@Override
	public void getError(int id) {

	}

}
