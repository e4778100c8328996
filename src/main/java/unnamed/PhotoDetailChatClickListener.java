/*
 * Opens HomeChatDetailActivity for the photo bound at construction and passes its left_photo_id as
 * the RELATIONID extra. The chat activity is started from the detail activity's context field, not
 * from the clicked view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.LeftPhoto;

public class PhotoDetailChatClickListener implements View.OnClickListener{
	final PhotoDetailActivity activity;
	private final LeftPhoto photo;
	public PhotoDetailChatClickListener(PhotoDetailActivity activity, LeftPhoto leftPhoto) {
		this.activity = activity;
		photo = leftPhoto;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,HomeChatDetailActivity.class);
		intent.putExtra("RELATIONID", photo.left_photo_id);
		activity.context.startActivity(intent);
	}
}
