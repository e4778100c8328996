/*
 * Passes a keyword search reply to the same onSearchResult handler the other lovers callbacks use.
 * getError has an empty body, so a failed request leaves the refresh spinner as it is.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SearchLoversActivity;

public class SearchLoversKeywordJsonCallback implements JsonTask.JsonCallBack{
    final SearchLoversActivity activity;
	private final String keyword;

	public SearchLoversKeywordJsonCallback(SearchLoversActivity activity,String keyword) {
		this.activity = activity;
		this.keyword=keyword;
	}

	@Override
	public void getJsonCallBack(int pageFlag, String json) {
		SearchLoversActivity.onSearchResult(activity, json);
	}

	@Override
	public void getError(int pageFlag) {

	}
}
