package unnamed;

import android.view.View;

import com.qh.half.adapter.SearchMyFansAdapter;
import com.qh.half.model.SearchMyFansData;

/**
 * The add-friend button of a fan row: a tap follows the fan back.
 */
public class FansAddFriendClickListener implements View.OnClickListener {

	final SearchMyFansAdapter adapter;
	private final SearchMyFansData data;
	private final SearchMyFansAdapter.FansViewHolder holder;

	public FansAddFriendClickListener(SearchMyFansAdapter adapter, SearchMyFansData data,
			SearchMyFansAdapter.FansViewHolder holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.addFoucs(data, holder);
	}
}
