/*
 * Drives auto-loading and scroll-state reporting for a GridViewWithAutoLoad by reading and writing
 * its public canLoad, hasMore and pendingScroll fields from scroll-state changes.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public class GridViewScrollListener implements OnScrollListener {

    final GridViewWithAutoLoad gridView;

    public GridViewScrollListener(GridViewWithAutoLoad gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load more once the last item is visible and scrolling has stopped
        if (gridView.canLoad && scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && (view.getLastVisiblePosition() == view.getCount() - 1)) {
            // canLoad is cleared before the callback so further idle events at the bottom cannot
            // start a second load; it has to become true again before the next page can trigger.
            if (gridView.hasMore && gridView.footViewListener != null) {
                gridView.canLoad = false;
                gridView.footViewListener.callback();
            }
        }
        if (gridView.scrollStateListener != null) {
            // The current pendingScroll is reported first and reset only on idle, so each stop
            // reports it once.
            gridView.scrollStateListener.callback(scrollState == OnScrollListener.SCROLL_STATE_IDLE, gridView.pendingScroll);
            if(scrollState==OnScrollListener.SCROLL_STATE_IDLE){
                gridView.pendingScroll = false;
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
