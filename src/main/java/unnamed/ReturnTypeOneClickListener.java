/*
 * Click handler that returns result code 1 with tosee_type "1" to the caller and closes the
 * permission screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class ReturnTypeOneClickListener implements View.OnClickListener {

	final PermissionActivity activity;

	public ReturnTypeOneClickListener(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tosee_type", "1");
		// The result must be set before finish() for the caller to receive it.
		activity.setResult(1, intent);

		activity.finish();
	}

}
