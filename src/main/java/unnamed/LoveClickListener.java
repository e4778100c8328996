/*
 * Click handler that passes its LeftPhoto, along with the holder's love icon and love count views,
 * to the adapter's love method, which does the work.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class LoveClickListener implements View.OnClickListener {

	final HalfListAdapter adapter;

	public LoveClickListener(HalfListAdapter adapter, LeftPhoto photo,
			HalfListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.photo = photo;
		this.holder = holder;
	}

	private final LeftPhoto photo;
	private final HalfListAdapter.ViewHolder holder;

	@Override
	public void onClick(View v) {
		adapter.love(photo, holder.loveIcon, holder.loveCount);
	}
}
