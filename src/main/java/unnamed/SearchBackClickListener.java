/*
 * Passes the search field, fetched through the static getSearchText accessor, to SM.goneKeyboard
 * and then finishes the search screen.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.SearchHalfFriendsActivity;

public class SearchBackClickListener implements View.OnClickListener {
    final SearchHalfFriendsActivity activity;

    public SearchBackClickListener(SearchHalfFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SM.goneKeyboard(SearchHalfFriendsActivity.getSearchText(activity));
        activity.finish();
    }
}
