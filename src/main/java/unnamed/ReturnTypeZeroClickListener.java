/*
 * Click handler that returns result code 1 with tosee_type "0" to the caller and closes the
 * permission screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class ReturnTypeZeroClickListener implements View.OnClickListener {

	final PermissionActivity activity;

	public ReturnTypeZeroClickListener(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tosee_type", "0");
		// Set before finish() so the intent is delivered with the result.
		activity.setResult(1, intent);

		activity.finish();
	}

}
