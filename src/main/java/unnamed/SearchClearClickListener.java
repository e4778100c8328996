/*
 * Restarts the search from a blank first page: it sets page 1, replaces the adapter data with an
 * empty list and requests the list again. It then passes the search field to SM.goneKeyboard.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.SearchHalfFriendsActivity;

import java.util.ArrayList;

public class SearchClearClickListener implements View.OnClickListener {
	final SearchHalfFriendsActivity activity;

	public SearchClearClickListener(SearchHalfFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.setPage(1);
		activity.adapter.setDatas(new ArrayList<>());
		activity.getSearchList();
		SM.goneKeyboard(SearchHalfFriendsActivity.getSearchText(activity));
	}
}
