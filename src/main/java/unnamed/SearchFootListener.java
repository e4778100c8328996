/*
 * Requests the next page of search results through getSearchList when the auto-loading list's
 * footer is reached.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.SearchHalfFriendsActivity;

public class SearchFootListener implements ListViewWithAutoLoad.FootViewListener {

    final SearchHalfFriendsActivity activity;

    public SearchFootListener(SearchHalfFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.getSearchList();
    }
}
