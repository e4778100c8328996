/*
 * While the album grid scrolls, this sets the adapter's fast flag. When scrolling stops, it clears
 * the flag and calls notifyDataSetChanged so the grid is rebuilt with the flag off.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.adapter.AlbumGridAdapter;

public class AlbumGridScrollListener implements GridViewWithAutoLoad.ScrollStopListener {
	
	private final AlbumGridAdapter adapter;

	public AlbumGridScrollListener(AlbumGridAdapter adapter) {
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
