/*
 * Passes successful search responses to SearchHalfFriendsActivity.relayResponse. On an error it
 * only stops the swipe-refresh spinner, so the results already shown stay in place.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.SearchHalfFriendsActivity;

public class SearchJsonCallBack implements JsonTask.JsonCallBack {

    final SearchHalfFriendsActivity activity;

    public SearchJsonCallBack(SearchHalfFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int action, String result) {
        SearchHalfFriendsActivity.relayResponse(activity, result);
    }

    @Override
    public void getError(int error) {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
