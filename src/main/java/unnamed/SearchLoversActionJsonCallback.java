package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SearchLoversActivity;

/**
 * Hands the reply of a header action (ignore, agree, cancel) to onActionResult with the action
 * type it was sent for. An error only stops the spinner.
 */
public class SearchLoversActionJsonCallback implements JsonTask.JsonCallBack{
    final SearchLoversActivity activity;
	private final String type;

	public SearchLoversActionJsonCallback(SearchLoversActivity activity, String type){
	   this.activity = activity;
	   this.type = type;
    }

	@Override
	public void getJsonCallBack(int pageFlag, String json) {
		SearchLoversActivity.onActionResult(activity, json, type);
	}

	@Override
	public void getError(int pageFlag) {
		activity.refreshLayout.setRefreshing(false);
	}
}
