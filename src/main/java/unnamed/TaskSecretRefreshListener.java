/*
 * Pull-to-refresh handler that reloads TaskSecretActivity's data by calling its loadDatas.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.TaskSecretActivity;

public class TaskSecretRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final TaskSecretActivity activity;

	public TaskSecretRefreshListener(TaskSecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadDatas();
	}

}
