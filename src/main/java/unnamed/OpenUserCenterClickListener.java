/*
 * Click handler that opens OthersCerterActivity for the photo's owner, passing left_photo_userID
 * as the USERID extra. When that id equals the one Utils.get_user_id returns, the click does
 * nothing. left_photo_userID must be non-null, since equals is called on it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

public class OpenUserCenterClickListener implements View.OnClickListener {

	final HalfListAdapter adapter;

	public OpenUserCenterClickListener(HalfListAdapter adapter, LeftPhoto photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		if (!photo.left_photo_userID.equals(Utils.get_user_id(HalfListAdapter.contextOf(adapter)))) {
			Intent intent = new Intent(HalfListAdapter.contextOf(adapter),
					OthersCerterActivity.class);
			intent.putExtra("USERID", photo.left_photo_userID);
			HalfListAdapter.contextOf(adapter).startActivity(intent);
		}
	}
}
