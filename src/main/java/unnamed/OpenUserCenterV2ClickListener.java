/*
 * Click handler for V2 rows that opens OthersCerterActivity with the photo's left_photo_userID as
 * the USERID extra. The click is skipped when that id matches the id Utils.get_user_id returns for
 * the adapter's context. The id must be non-null because equals is called on it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

public class OpenUserCenterV2ClickListener implements View.OnClickListener {

	final HalfListAdapterV2 adapter;

	public OpenUserCenterV2ClickListener(HalfListAdapterV2 adapter,
			LeftPhoto photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		if (!photo.left_photo_userID.equals(Utils.get_user_id(HalfListAdapterV2.accessContext(adapter)))) {
			Intent intent = new Intent(HalfListAdapterV2.accessContext(adapter),
					OthersCerterActivity.class);
			intent.putExtra("USERID", photo.left_photo_userID);
			HalfListAdapterV2.accessContext(adapter).startActivity(intent);
		}
	}
}
