/*
 * While the city list scrolls, this sets the BuildMarkWithCityAdapter's fast flag. Once scrolling
 * stops, it clears the flag and calls notifyDataSetChanged so the list is rebuilt with the flag
 * off.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.adapter.BuildMarkWithCityAdapter;

public class BuildMarkScrollListener implements ListViewWithAutoLoad.ScrollStopListener {

	private final BuildMarkWithCityAdapter adapter;
	
	public BuildMarkScrollListener(BuildMarkWithCityAdapter adapter) {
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
