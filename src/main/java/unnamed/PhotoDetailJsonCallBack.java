/*
 * Passes successful photo-detail responses to PhotoDetailActivity.relayResponse. On an error it
 * only stops the swipe-refresh spinner, so the screen keeps the data it already shows.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.PhotoDetailActivity;

public class PhotoDetailJsonCallBack implements JsonTask.JsonCallBack {

    final PhotoDetailActivity activity;

    public PhotoDetailJsonCallBack(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int action, String result) {
        PhotoDetailActivity.relayResponse(activity, result);
    }

    @Override
    public void getError(int error) {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
