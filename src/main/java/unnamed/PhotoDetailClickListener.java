/*
 * Opens PhotoDetailActivity for one left photo. A click builds a MessageRes with the left photo
 * id, adds the first right photo's id only when that photo has a usable URL, and sends the
 * MessageRes as the "messageRes" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.MessageRes;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.InitHorizontalHalfView;

public class PhotoDetailClickListener implements View.OnClickListener {
	
	final InitHorizontalHalfView view;
	private final LeftPhoto photo;
	private final Context context;

	public PhotoDetailClickListener(InitHorizontalHalfView view,
			LeftPhoto photo, Context context) {
		this.view = view;
		this.photo = photo;
		this.context = context;
	}

	public void onClick(View v) {
		
		MessageRes messageRes = new MessageRes();
		messageRes.setLeft_photo_ID(photo.getLeft_photo_id());
		// The && checks stop at the first failure. So a null or empty right_photo list, or a first
		// URL that is null or "", skips the right id instead of throwing. For example, a list
		// whose first URL is "" leaves the right id unset.
		if (photo.right_photo != null
				&& photo.right_photo.size() != 0
				&& photo.right_photo.get(0).
				getRight_photo_URL() != null
				&& !photo.right_photo.get(0).
				getRight_photo_URL().equals("")) {
			messageRes.setRight_photo_ID(((RightPhoto) photo.getRight_photo().get(0)).
					getRight_photo_id());
		}
		Intent intent = new Intent(context,
				PhotoDetailActivity.class);
		intent.putExtra("messageRes", messageRes);
		context.startActivity(intent);
	}

}
