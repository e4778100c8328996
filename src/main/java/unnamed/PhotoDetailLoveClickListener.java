package unnamed;

import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.LeftPhoto;

/**
 * Forwards a love tap for the photo bound at construction, along with the activity's love image
 * and count views, and shows the count unless it is "0", as bindPhoto does.
 */
public class PhotoDetailLoveClickListener implements View.OnClickListener{
	final PhotoDetailActivity activity;
	private final LeftPhoto photo;
	public PhotoDetailLoveClickListener(PhotoDetailActivity activity, LeftPhoto leftPhoto) {
		this.activity = activity;
		photo = leftPhoto;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.love(photo,activity.loveImage,activity.loveCount);
		activity.loveCount.setVisibility(photo.left_vote_cout.equals("0") ? View.GONE : View.VISIBLE);
	}

}
