/*
 * Click handler that forwards a tap to the V2 adapter's addRightPhoto. It passes the captured
 * LeftPhoto together with whatever left photo image view the holder holds when the click happens.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class AddRightPhotoV2ClickListenerAlt implements View.OnClickListener {

	final HalfListAdapterV2 adapter;

	public AddRightPhotoV2ClickListenerAlt(HalfListAdapterV2 adapter,
			HalfListAdapterV2.ViewHolder holder, LeftPhoto photo) {
		this.adapter = adapter;
		this.holder = holder;
		this.photo = photo;
	}

	private final HalfListAdapterV2.ViewHolder holder;
	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		adapter.addRightPhoto(holder.leftPhotoImage, photo);
	}
}
