package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.SearchAdapter;
import com.qh.half.model.SearchData;

/**
 * Opens the profile of the user in this search row, passing the id as "USERID".
 */
public class SearchItemClickListener implements View.OnClickListener {

	final SearchAdapter adapter;
	private final SearchData data;

	public SearchItemClickListener(SearchAdapter adapter, SearchData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(SearchAdapter.accessContext(adapter), OthersCerterActivity.class);
		intent.putExtra("USERID", data.search_userID);
		SearchAdapter.accessContext(adapter).startActivity(intent);
	}
}
