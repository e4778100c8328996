/*
 * While the search picture grid scrolls, this sets the SearchPicAdapter's fast flag. Once
 * scrolling stops, it clears the flag and calls notifyDataSetChanged so the grid is rebuilt with
 * the flag off.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.adapter.SearchPicAdapter;

public class SearchPicScrollListener implements GridViewWithAutoLoad.ScrollStopListener {

	private final SearchPicAdapter adapter;
	
	public SearchPicScrollListener(SearchPicAdapter adapter) {
		this.adapter = adapter;
	}

	public void callback(boolean isStop, boolean isDown) {

		if (isStop) {
			adapter.setFast(false);
			adapter.notifyDataSetChanged();
		} else {
			adapter.setFast(true);
		}
	}

}
