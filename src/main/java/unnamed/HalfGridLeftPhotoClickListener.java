/*
 * Opens the photo detail screen for a grid cell. The MessageRes it sends holds the left photo id
 * and, when one exists, the id of the first right photo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.adapter.HalfGridAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.MessageRes;
import com.qh.half.model.RightPhoto;

public class HalfGridLeftPhotoClickListener implements View.OnClickListener {
    private final LeftPhoto leftPhoto;
    final HalfGridAdapter adapter;

    public HalfGridLeftPhotoClickListener(HalfGridAdapter adapter, LeftPhoto leftPhoto) {
        this.adapter = adapter;
        this.leftPhoto = leftPhoto;
    }

    @Override
    public void onClick(View view) {
        MessageRes messageRes = new MessageRes();
        messageRes.setLeft_photo_ID(this.leftPhoto.getLeft_photo_id());
        // The right id is added only if the right_photo list is non-null and non-empty and its
        // first entry has a non-null, non-empty URL. An empty list, or a first entry whose URL is
        // "", leaves only the left id.
        if (!(leftPhoto.right_photo == null || (leftPhoto.right_photo.size() == 0 || this.leftPhoto.right_photo.get(0).getRight_photo_URL() == null || this.leftPhoto.right_photo.get(0).getRight_photo_URL().equals("")))) {
            messageRes.setRight_photo_ID(((RightPhoto) this.leftPhoto.getRight_photo().get(0)).getRight_photo_id());
        }
        Intent i = new Intent(HalfGridAdapter.contextOf(this.adapter), PhotoDetailActivity.class);
        i.putExtra("messageRes", messageRes);
        HalfGridAdapter.contextOf(this.adapter).startActivity(i);
    }
}
