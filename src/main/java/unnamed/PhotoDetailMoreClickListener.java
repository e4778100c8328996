/*
 * Opens the adapter's more-options dialog for the bound photo only once the adapter holds a detail
 * view holder, which is passed to dialogWithMore with the photo.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.LeftPhoto;

public class PhotoDetailMoreClickListener implements View.OnClickListener{

	final PhotoDetailActivity activity;
	private final LeftPhoto photo;

	public PhotoDetailMoreClickListener(PhotoDetailActivity activity, LeftPhoto leftPhoto) {
		this.activity = activity;
		photo = leftPhoto;
	}

	@Override
	public void onClick(View v) {
		if(activity.adapter.getHolder_detail() != null){
			activity.adapter.dialogWithMore(activity.context,photo,activity.adapter.getHolder_detail());
		}
	}

}
