/*
 * Asks the lovers search for more rows when the list footer fires, by calling RefreshloadDatas
 * with the page the adapter currently holds.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.SearchLoversActivity;

public class SearchLoversFootViewListener implements ListViewWithAutoLoad.FootViewListener{
    final SearchLoversActivity activity;

	public SearchLoversFootViewListener(SearchLoversActivity activity){
	   this.activity = activity;
    }

	@Override
	public void callback() {
		activity.RefreshloadDatas();
	}
}
