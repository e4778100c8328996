/*
 * On every callback, this copies isDown into the list adapter's fast flag. It refreshes only when
 * both flags are true: a stop with isDown set gives fast true, then false, then a refresh. A stop
 * with isDown clear leaves fast false with no refresh.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.adapter.HalfListAdapter;

public class HalfListScrollListener implements ListViewWithAutoLoad.ScrollStopListener {
	
	private final HalfListAdapter adapter;

	public HalfListScrollListener(HalfListAdapter adapter) {
		this.adapter = adapter;
	}

	public void callback(boolean isStop, boolean isDown) {
		
		adapter.setFast(isDown);
		if (isStop && isDown) {
			adapter.setFast(false);
            adapter.notifyDataSetChanged();
		}
	}

}
