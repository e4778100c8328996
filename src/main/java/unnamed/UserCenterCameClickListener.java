/*
 * Click handler that opens OthersCerterActivity for the row's user, passing that user's id under
 * the USERID key.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.UserCenterCameAdapter;
import com.qh.half.model.UserCameData;

public class UserCenterCameClickListener implements View.OnClickListener {

	final UserCenterCameAdapter adapter;
	private final UserCameData data;

	public UserCenterCameClickListener(UserCenterCameAdapter adapter1,
			UserCameData data1) {
		this.adapter = adapter1;
		this.data = data1;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is cast to Activity to start the screen, so the adapter must hold
		// an Activity context.
		Intent intent = new Intent(UserCenterCameAdapter.getContext(adapter),
				OthersCerterActivity.class);
		intent.putExtra("USERID", data.getUser_id());
		((Activity) UserCenterCameAdapter.getContext(adapter)).startActivity(intent);
	}

}
