/*
 * Grid view that registers itself as its own scroll listener and passes every scroll event to a
 * GridViewScrollListener built with this view. The paging state is kept in public flags:
 * showFootView sets hasMore and canLoad to true, removeFootView clears hasMore, and a fling sets
 * pendingScroll before the event is passed on. Callers supply the load and scroll-stop callbacks
 * through the two setters.
 */
package android.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import unnamed.GridViewScrollListener;

/**
 * 滑到底部自动加载下一页的 GridView（没有底部 View，只用标志）
 */
public class GridViewWithAutoLoad extends GridView implements AbsListView.OnScrollListener {

	public interface FootViewListener {
		void callback();
	}

	public interface ScrollStopListener {
		void callback(boolean isScrollStop, boolean isFast);
	}

	/** 可以触发加载（加载后置 false，showFootView 时恢复） */
	public boolean canLoad = true;
	/** 还有下一页 */
	public boolean hasMore = false;
	/** 这次滑动是快速滑动（fling） */
	public boolean pendingScroll = false;
	public FootViewListener footViewListener;
	public ScrollStopListener scrollStateListener;

	private final GridViewScrollListener scrollListener = new GridViewScrollListener(this);

	public GridViewWithAutoLoad(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setFootViewListener(FootViewListener listener) {
		footViewListener = listener;
	}

	public void setScrollStopListener(ScrollStopListener listener) {
		scrollStateListener = listener;
	}

	/** 有下一页：允许再次自动加载 */
	public void showFootView() {
		hasMore = true;
		canLoad = true;
	}

	/** 没有下一页：不再自动加载 */
	public void removeFootView() {
		hasMore = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This is set before delegating, so pendingScroll is already true when the delegate gets
		// this fling event.
		if (scrollState == SCROLL_STATE_FLING) {
			pendingScroll = true;
		}
		scrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
