/*
 * Loads the next batch of picture search results when the grid's footer fires, by calling the
 * activity's loadDatas.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.activity.v3.SearchPicActivity;

public class SearchPicFootViewListener implements GridViewWithAutoLoad.FootViewListener{
    final SearchPicActivity activity;

	public SearchPicFootViewListener(SearchPicActivity activity){
	   this.activity = activity;
    }

	@Override
	public void callback() {
		activity.loadDatas();
	}
}
