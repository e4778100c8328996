/*
 * Opens the profile of a right photo's user on click and passes that user's id as the USERID
 * extra. Nothing happens when that user is the current user.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.Utils;

public class RightPhotoUserClickListener implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public RightPhotoUserClickListener(HalfListAdapterV2 halfListAdapterV2,
            RightPhoto item) {
        this.adapter = halfListAdapterV2;
        this.photo = item;
    }

    private final RightPhoto photo;

    @Override
    public void onClick(View v) {
        // Unlike LeftPhotoUserClickListener, the photo is fixed at construction rather than looked
        // up by page. A null right_photo_userID throws on this equals.
        if (photo.right_photo_userID.equals(Utils
                .get_user_id(HalfListAdapterV2.accessContext(adapter))))
            return;

        Intent intent = new Intent(HalfListAdapterV2.accessContext(adapter),
                OthersCerterActivity.class);
        intent.putExtra("USERID", photo.right_photo_userID);
        HalfListAdapterV2.accessContext(adapter).startActivity(intent);

    }

}
