/*
 * Sends a search reply to the activity's static onSearchResult. On failure only the refresh
 * spinner is stopped, so list contents and page number stay unchanged.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SearchLoversActivity;

public class SearchLoversJsonCallback implements JsonTask.JsonCallBack{
    final SearchLoversActivity activity;

	public SearchLoversJsonCallback(SearchLoversActivity activity){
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
