package unnamed;

import android.view.View;

import com.qh.half.adapter.SearchMyFansAdapter;
import com.qh.half.model.SearchMyFansData;

/**
 * The friend button of a fan row: the fan is already followed back, so a tap unfollows.
 */
public class FriendButtonClickListener implements View.OnClickListener {

	final SearchMyFansAdapter adapter;
	private final SearchMyFansData data;
	private final SearchMyFansAdapter.FansViewHolder holder;

	public FriendButtonClickListener(SearchMyFansAdapter adapter, SearchMyFansData data,
			SearchMyFansAdapter.FansViewHolder holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.delFoucs(data, holder);
	}
}
