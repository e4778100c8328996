/*
 * Adds a right photo for the LeftPhoto bound at construction through the adapter's addRightPhoto,
 * but only once the detail list has at least one child view.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.LeftPhoto;

public class PhotoDetailAddClickListener implements View.OnClickListener {

	final PhotoDetailActivity activity;
	private final LeftPhoto photo;

	public PhotoDetailAddClickListener(PhotoDetailActivity activity, LeftPhoto leftPhoto) {
		this.activity = activity;
		photo = leftPhoto;
	}

	@Override
	public void onClick(View v) {
		if(activity.listView.getChildAt(0) != null){
			activity.adapter.addRightPhoto(photo);
		}
	}

}
