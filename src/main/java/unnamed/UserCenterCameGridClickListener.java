/*
 * Click handler for a cell in the user-centre grid. It ignores the tap when the cell's user id
 * equals the logged-in user id from Utils. Otherwise the cell at position 15 opens
 * UserCenterCameActivity with the adapter's label as follow_id, and any other position opens
 * OthersCerterActivity for that cell's user.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.activity.v3.UserCenterCameActivity;
import com.qh.half.adapter.UserCenterCameGridViewAdapter;
import com.qh.half.model.UserCenterInfoCameListData;
import com.qh.half.utils.Utils;

public class UserCenterCameGridClickListener implements View.OnClickListener {

	private final UserCenterInfoCameListData data;
	final UserCenterCameGridViewAdapter adapter;

	private final int position;

	public UserCenterCameGridClickListener(UserCenterCameGridViewAdapter adapter1,
			UserCenterInfoCameListData data1, int position1) {
		this.adapter = adapter1;
		this.data = data1;
		this.position = position1;
	}

	@Override
	public void onClick(View arg0) {
		if (!Utils.get_user_id(UserCenterCameGridViewAdapter.getContext(adapter)).equals(data
				.getUser_id())) {
			// The branch depends on the position fixed when the listener was built, not on the
			// data. So the cell at index 15 never opens its own user's page, even when that user
			// differs from the logged-in one.
			if (position == 15) {
				adapter.intent = new Intent(UserCenterCameGridViewAdapter.getContext(adapter),
						UserCenterCameActivity.class);
				adapter.intent.putExtra("follow_id", UserCenterCameGridViewAdapter.getLabel(
						adapter));
				((Activity) UserCenterCameGridViewAdapter.getContext(adapter)).startActivity(adapter.intent);
			} else {
				adapter.intent = new Intent(UserCenterCameGridViewAdapter.getContext(adapter),
						OthersCerterActivity.class);
				adapter.intent.putExtra("USERID", data
						.getUser_id());
				((Activity) UserCenterCameGridViewAdapter.getContext(adapter)).startActivity(adapter.intent);
			}
		}
	}
}
