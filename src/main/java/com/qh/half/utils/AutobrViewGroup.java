/*
 * Lays out children left to right and starts a new row when the next child would not fit.
 * onMeasure and onLayout run the same row-breaking walk, so the measured height and the child
 * positions agree only while both see the same width. Padding and child margins are not applied.
 */
package com.qh.half.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局：子View一行排不下时换到下一行
 */
public class AutobrViewGroup extends ViewGroup {

	public AutobrViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the size from the width spec is used, not its mode. If the size is 0, as an
		// unspecified spec can give, each child after the first wraps, so every child sits on its
		// own row.
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0, y = 0, lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// The x > 0 test keeps a child wider than the row at the start of its own row instead
			// of wrapping before it. For example, with width 100 and children 40, 50 and 30 wide,
			// the first row holds 40+50=90, and 90+30 exceeds 100, so the third child wraps.
			if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
				x = 0;
				y += lineHeight;
				lineHeight = 0;
			}
			x += child.getMeasuredWidth();
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		// The last row's height is added after the loop. The height is the sum of each row's
		// tallest child, and with no children it is 0.
		setMeasuredDimension(maxWidth, y + lineHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The row width is taken from the final bounds. It matches the width used in onMeasure
		// because that method reports maxWidth as this view's width.
		int maxWidth = r - l;
		int x = 0, y = 0, lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight;
				lineHeight = 0;
			}
			// Positions are relative to this view. Each child keeps its measured size, and a
			// shorter child sits at the top of its row.
			child.layout(x, y, x + w, y + h);
			x += w;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
