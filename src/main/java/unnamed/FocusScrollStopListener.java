/*
 * Scroll-stop handler that sets the adapter's fast flag to isTop. When isFoot and isTop are both
 * true, it clears fast again and redraws; with isTop alone, fast stays true and nothing redraws.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.fragment.v3.FocusFragment;

public class FocusScrollStopListener implements ListViewWithAutoLoad.ScrollStopListener {

	final FocusFragment fragment;

	public FocusScrollStopListener(FocusFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void callback(boolean isFoot, boolean isTop) {
		fragment.adapter.setFast(isTop);
		if (isFoot && isTop) {
			fragment.adapter.setFast(false);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
