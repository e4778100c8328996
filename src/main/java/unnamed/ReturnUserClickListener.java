/*
 * Returns tosee_type "2" with the chosen user's ID and name, under result code 1, then closes the
 * permission screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class ReturnUserClickListener implements View.OnClickListener {

	final PermissionActivity activity;

	public ReturnUserClickListener(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tosee_type", "2");
		// Both values come from the current search request, so they reflect whichever user it last
		// held.
		intent.putExtra("tosee_userID", activity.searchRequest.getTosee_userID());
		intent.putExtra("tosee_userName", activity.searchRequest.getTosee_userName());
		activity.setResult(1, intent);
		
		activity.finish();
	}

}
