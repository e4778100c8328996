/*
 * Click handler that passes a tap to the list adapter's addRightPhoto for the one LeftPhoto it was
 * built with. It keeps no other state.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class AddRightPhotoClickListener implements View.OnClickListener {

	final HalfListAdapter adapter;

	public AddRightPhotoClickListener(HalfListAdapter adapter, LeftPhoto photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		adapter.addRightPhoto(photo);
	}
}
