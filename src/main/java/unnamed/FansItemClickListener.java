/*
 * Row click listener of the fans list, created with the adapter and that row's SearchMyFansData; a
 * tap starts OthersCerterActivity from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.SearchMyFansAdapter;
import com.qh.half.model.SearchMyFansData;

/**
 * Opens the profile of the fan in this row, passing the id as "USERID".
 */
public class FansItemClickListener implements View.OnClickListener {

	final SearchMyFansAdapter adapter;
	private final SearchMyFansData data;

	public FansItemClickListener(SearchMyFansAdapter adapter, SearchMyFansData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(SearchMyFansAdapter.getContext(adapter), OthersCerterActivity.class);
		// The id comes from the data bound when the listener was made, so a reused row view needs
		// a fresh listener to open the right profile.
		intent.putExtra("USERID", data.search_userID);
		SearchMyFansAdapter.getContext(adapter).startActivity(intent);
	}
}
