/*
 * Scroll-state listener for the class list that passes the fast-scroll flag to the adapter and,
 * once a fast scroll comes to rest, clears the flag and redraws the rows.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.ClassActivity;

public class ClassScrollStopListener implements ListViewWithAutoLoad.ScrollStopListener {
	final ClassActivity activity;

	public ClassScrollStopListener(ClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(boolean isScrollStop, boolean isFast) {
		// 快速滑动时不加载图片，停下后再刷新列表
		activity.adapter.setFast(isFast);
		// A stop after a slow scroll needs nothing more, since setFast(false) was already passed
		// above.
		if (isScrollStop && isFast) {
			activity.adapter.setFast(false);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
