/*
 * Lets the auto-loading list's footer request more rows by calling the activity's loadDatas,
 * leaving the page number as the adapter holds it.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.SearchLadyBroActivity;

public class SearchLadyBroFootViewListener implements ListViewWithAutoLoad.FootViewListener{
    final SearchLadyBroActivity activity;

	public SearchLadyBroFootViewListener(SearchLadyBroActivity activity){
	   this.activity = activity;
    }

	@Override
	public void callback() {
		activity.loadDatas();
	}
}
