/*
 * Fetches the next page of server search results through the activity's LoadData when the
 * auto-loading list's footer fires.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.SearchBuildMarkWithServerActivity;

public class SearchWithServerFootListener implements ListViewWithAutoLoad.FootViewListener {

	final SearchBuildMarkWithServerActivity activity;

	public SearchWithServerFootListener(SearchBuildMarkWithServerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.LoadData();
	}
}
