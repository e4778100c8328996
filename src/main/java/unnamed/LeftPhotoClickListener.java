/*
 * Opens PhotoDetailActivity for a left photo by building a fresh MessageRes that carries only
 * photo ids, not the full message that CommentPhotoClickListener sends.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.adapter.BuildMarkWithCityAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.MessageRes;
import com.qh.half.model.RightPhoto;

public class LeftPhotoClickListener implements View.OnClickListener{

	final BuildMarkWithCityAdapter adapter;
	
	public LeftPhotoClickListener(BuildMarkWithCityAdapter adapter, LeftPhoto photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	private final LeftPhoto photo;
	
	
	@Override
	public void onClick(View v) {
		MessageRes res = new MessageRes();
		res.setLeft_photo_ID(photo.getLeft_photo_id());
		// A right photo id is added only when the list exists and is non-empty and its first entry
		// has a non-null, non-empty URL; otherwise only the left id is set.
		if (photo.right_photo!=null && photo.right_photo.size()!=0 &&
				photo.right_photo.get(0).getRight_photo_URL() != null && 
				!photo.right_photo.get(0).getRight_photo_URL().equals("")) {
			res.setRight_photo_ID(((RightPhoto) photo.getRight_photo().get(0)).getRight_photo_id());
		}
		Intent intent = new Intent(adapter.context, PhotoDetailActivity.class);
		intent.putExtra("messageRes", res);
		adapter.context.startActivity(intent);
	}

	
}
