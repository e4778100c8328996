/*
 * Opens the profile of the user behind the right photo currently shown for a LeftPhoto, unless
 * that user is the current user.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

public class LeftPhotoUserClickListener implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public LeftPhotoUserClickListener(HalfListAdapterV2 halfListAdapterV2,
            LeftPhoto item) {
        this.adapter = halfListAdapterV2;
        this.photo = item;
    }

    private final LeftPhoto photo;

    @Override
    public void onClick(View v) {
        // The page index picks the right photo, so getPage() must be a valid index into
        // right_photo. The current user id is the receiver of equals, so a null id from Utils
        // would throw.
        if (Utils.get_user_id(HalfListAdapterV2.accessContext(adapter)).equals(
                photo.right_photo.get(photo.getPage()).right_photo_userID))
            return;

        Intent intent = new Intent(HalfListAdapterV2.accessContext(adapter),
                OthersCerterActivity.class);
        intent.putExtra("USERID", photo.right_photo.get(photo.getPage()).right_photo_userID);
        HalfListAdapterV2.accessContext(adapter).startActivity(intent);

    }

}
