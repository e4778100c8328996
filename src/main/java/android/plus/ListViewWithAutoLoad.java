/*
 * List view that adds a hidden "loading" footer and listens to its own scrolling. When scrolling
 * stops with the footer row in view, it fires the load callback once and then waits until
 * showFootView arms it again. removeFootView hides the footer and stops the check. The view also
 * reports scroll stops with a fling flag, and while the first row is on screen it reports that
 * row's height and how far it has scrolled off.
 */
package android.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 滑到底部自动加载下一页的 ListView，底部有“正在加载”
 */
public class ListViewWithAutoLoad extends ListView implements AbsListView.OnScrollListener {

	public interface FootViewListener {
		void callback();
	}

	public interface ScrollStopListener {
		void callback(boolean isScrollStop, boolean isFast);
	}

	public interface ScrollFirstViewListener {
		/** 第一项可见时：(第一项的高度, 第一项滑出的距离) */
		void callback(int a, int b);
	}

	/**
	 * This is the inner footer content. The list holds its wrapper, so setting this to GONE
	 * collapses the footer row to zero height.
	 */
	private final LinearLayout view_footer;
	/**
	 * This is cleared when the load callback fires, and only showFootView sets it again. One
	 * arrival at the bottom therefore starts at most one load until the caller reports the next
	 * page.
	 */
	private boolean canLoad = true;
	/**
	 * Bottom checks run only while this is true; showFootView and setCheckBottom turn it on.
	 */
	private boolean checkBottom = false;
	/**
	 * A fling sets this and it is passed to the stop listener. It is reset at idle only inside the
	 * stop-listener branch, so without a stop listener it stays true.
	 */
	private boolean pendingScroll = false;
	private FootViewListener footViewListener;
	private ScrollStopListener scrollStopListener;
	private ScrollFirstViewListener scrollFirstViewListener;

	public ListViewWithAutoLoad(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This is 10 dp in pixels; for example, density 2.0 gives 20 px.
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		view_footer = new LinearLayout(context);
		view_footer.setGravity(Gravity.CENTER);
		view_footer.setPadding(pad, pad, pad, pad);
		view_footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView text = new TextView(context);
		text.setText("正在加载…");
		text.setPadding(pad, 0, 0, 0);
		view_footer.addView(text);
		view_footer.setVisibility(View.GONE);
		// 外面包一层，底部隐藏时不占高度
		FrameLayout wrapper = new FrameLayout(context);
		wrapper.addView(view_footer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		// The footer is added as not selectable. It counts in getCount, so the last adapter
		// position is the footer row.
		addFooterView(wrapper, null, false);
		setOnScrollListener(this);
	}

	public void setFootViewListener(FootViewListener listener) {
		footViewListener = listener;
	}

	public void setScrollStopListener(ScrollStopListener listener) {
		scrollStopListener = listener;
	}

	public void setScrollFirstViewListener(ScrollFirstViewListener listener) {
		scrollFirstViewListener = listener;
	}

	public View getView_footer() {
		return view_footer;
	}

	public void setCheckBottom(boolean checkBottom) {
		this.checkBottom = checkBottom;
	}

	/** 有下一页：显示底部并允许再次自动加载 */
	public void showFootView() {
		view_footer.setVisibility(View.VISIBLE);
		checkBottom = true;
		canLoad = true;
	}

	/** 没有下一页：隐藏底部，不再自动加载 */
	public void removeFootView() {
		view_footer.setVisibility(View.GONE);
		checkBottom = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_FLING) {
			pendingScroll = true;
		}
		// 停止滑动且最后一项可见时加载下一页
		if (canLoad && checkBottom && footViewListener != null && scrollState == SCROLL_STATE_IDLE
				&& getLastVisiblePosition() == getCount() - 1) {
			// With 20 data rows plus the footer, getCount is 21, so the load fires once position
			// 20, the footer, is the last visible one. canLoad is cleared before the callback, so
			// a scroll event raised during the callback cannot start a second load.
			canLoad = false;
			footViewListener.callback();
		}
		if (scrollStopListener != null) {
			// isFast is true if any fling happened since the last reset, even when the final
			// change comes from touch scrolling.
			scrollStopListener.callback(scrollState == SCROLL_STATE_IDLE, pendingScroll);
			if (scrollState == SCROLL_STATE_IDLE) {
				pendingScroll = false;
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// getChildCount 0 means no rows are laid out, so getChildAt(0) would have nothing to
		// return.
		if (scrollFirstViewListener == null || getChildCount() == 0) {
			return;
		}
		if (firstVisibleItem == 0) {
			View first = getChildAt(0);
			// getTop is 0 or negative while the row scrolls off; for example, a top of -30 reports
			// 30 pixels scrolled out.
			scrollFirstViewListener.callback(first.getHeight(), -first.getTop());
		} else {
			// 第一项已经滑出
			scrollFirstViewListener.callback(1, 1);
		}
	}
}
