/*
 * Forwards a successful JSON reply to the activity's static dispatchLoadResult. On error it only
 * stops the pull-to-refresh spinner, leaving the list and page unchanged.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SearchLadyBroActivity;

public class SearchLadyBroJsonCallback implements JsonTask.JsonCallBack{
    final SearchLadyBroActivity activity;

	public SearchLadyBroJsonCallback(SearchLadyBroActivity activity){
	   this.activity = activity;
    }

	@Override
	public void getJsonCallBack(int pageFlag, String json) {
		SearchLadyBroActivity.dispatchLoadResult(activity, json);
	}

	@Override
	public void getError(int pageFlag) {
		activity.refreshLayout.setRefreshing(false);
	}
}
