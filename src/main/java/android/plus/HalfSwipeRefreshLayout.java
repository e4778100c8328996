/*
 * Pull-to-refresh layout that adds nothing to SwipeRefreshLayout; it only hands the XML context
 * and attributes to the parent.
 */
package android.plus;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新
 */
public class HalfSwipeRefreshLayout extends SwipeRefreshLayout {

	public HalfSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
