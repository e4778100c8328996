/*
 * Opens AtActivity for a result with request code 3, passing the number of users already ticked in
 * At2Activity's adapter as "at_sum".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.At2Activity;
import com.qh.half.activity.camera.AtActivity;

public class AtOpenClickListener implements View.OnClickListener {

	final At2Activity activity;

	public AtOpenClickListener(At2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, AtActivity.class);

		// The count comes from splitting the comma-joined ID string: "4,9,12" gives 3, and a blank
		// string gives 0 instead of split's 1.
		int at_sum = activity.adapter.getTosee_userID().trim().equals("") ? 0
				: activity.adapter.getTosee_userID().split(",").length;

		intent.putExtra("at_sum", at_sum); // 已经@的人的个数
		activity.startActivityForResult(intent, 3);
	}
}
