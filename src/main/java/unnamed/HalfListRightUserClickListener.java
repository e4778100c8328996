/*
 * Opens the profile of the author of the right photo now on display for a left photo; getPage()
 * selects that right photo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

public class HalfListRightUserClickListener implements View.OnClickListener {
    private final LeftPhoto leftPhoto;
    final HalfListAdapter adapter;

    public HalfListRightUserClickListener(HalfListAdapter adapter, LeftPhoto leftPhoto) {
        this.adapter = adapter;
        this.leftPhoto = leftPhoto;
    }

    @Override
    public void onClick(View view) {
        // equals is called here on the id from Utils.get_user_id, so a null right_photo_userID
        // simply counts as different. getPage() must be a valid index into right_photo, for
        // example 0 for the first entry.
        if (!Utils.get_user_id(HalfListAdapter.contextOf(this.adapter)).equals(this.leftPhoto.right_photo.get(this.leftPhoto.getPage()).right_photo_userID)) {
            Intent intent = new Intent(HalfListAdapter.contextOf(this.adapter), OthersCerterActivity.class);
            intent.putExtra("USERID", this.leftPhoto.right_photo.get(this.leftPhoto.getPage()).right_photo_userID);
            HalfListAdapter.contextOf(this.adapter).startActivity(intent);
        }
    }
}
