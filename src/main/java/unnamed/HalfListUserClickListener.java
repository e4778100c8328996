/*
 * Opens another user's profile from a left photo's author, passing left_photo_userID as the
 * "USERID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

public class HalfListUserClickListener implements View.OnClickListener {
    private final LeftPhoto leftPhoto;
    final HalfListAdapter adapter;

    public HalfListUserClickListener(HalfListAdapter adapter, LeftPhoto leftPhoto) {
        this.adapter = adapter;
        this.leftPhoto = leftPhoto;
    }

    @Override
    public void onClick(View view) {
        // A left photo whose author id equals the one from Utils.get_user_id opens nothing.
        // left_photo_userID must be non-null for the equals call.
        if (!leftPhoto.left_photo_userID.equals(Utils.get_user_id(HalfListAdapter.contextOf(this.adapter)))) {
            Intent intent = new Intent(HalfListAdapter.contextOf(this.adapter), OthersCerterActivity.class);
            intent.putExtra("USERID", leftPhoto.left_photo_userID);
            HalfListAdapter.contextOf(this.adapter).startActivity(intent);
        }
    }
}
