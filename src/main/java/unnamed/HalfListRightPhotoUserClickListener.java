/*
 * Opens the profile of a right photo's author, passing right_photo_userID as the "USERID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.Utils;

public class HalfListRightPhotoUserClickListener implements View.OnClickListener {
    private final RightPhoto rightPhoto;
    final HalfListAdapter adapter;

    public HalfListRightPhotoUserClickListener(HalfListAdapter adapter, RightPhoto rightPhoto) {
        this.adapter = adapter;
        this.rightPhoto = rightPhoto;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the author id equals the id from Utils.get_user_id.
        // right_photo_userID must be non-null, because equals is called on it.
        if (!this.rightPhoto.right_photo_userID.equals(Utils.get_user_id(HalfListAdapter.contextOf(this.adapter)))) {
            Intent intent = new Intent(HalfListAdapter.contextOf(this.adapter), OthersCerterActivity.class);
            intent.putExtra("USERID", this.rightPhoto.right_photo_userID);
            HalfListAdapter.contextOf(this.adapter).startActivity(intent);
        }
    }
}
