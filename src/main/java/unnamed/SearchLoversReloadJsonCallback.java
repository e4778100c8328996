/*
 * Routes a reload reply into onSearchResult, the same handler the other lovers callbacks use. A
 * failed request only stops the pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SearchLoversActivity;

public class SearchLoversReloadJsonCallback implements JsonTask.JsonCallBack{
    final SearchLoversActivity activity;

	public SearchLoversReloadJsonCallback(SearchLoversActivity activity){
	   this.activity = activity;
    }

	@Override
	public void getJsonCallBack(int pageFlag, String json) {
		SearchLoversActivity.onSearchResult(activity, json);
	}

	@Override
	public void getError(int pageFlag) {
		activity.refreshLayout.setRefreshing(false);
	}
}
