/*
 * Passes the list's scroll speed to the adapter's fast flag. When a fast scroll stops, it clears
 * the flag and redraws the items so they render normally again.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.HotAndNewActivity;

public class HotAndNewScrollStopListener implements ListViewWithAutoLoad.ScrollStopListener{
	final HotAndNewActivity activity;
	
	public HotAndNewScrollStopListener(HotAndNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback(boolean isScrollStop, boolean isFast) {
		activity.adapter.setFast(isFast);
		if (isScrollStop && isFast) {
			activity.adapter.setFast(false);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
