/*
 * On pull-to-refresh, resets the adapter to page 1 before calling loadDatas, so the photo detail
 * reloads from its first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.PhotoDetailActivity;

public class PhotoDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PhotoDetailActivity activity;

    public PhotoDetailRefreshListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setPage(1);
        activity.loadDatas();
    }
}
