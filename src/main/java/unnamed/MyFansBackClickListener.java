/*
 * Closes the fans screen by finishing the activity given at construction whenever the view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.MyFansActivity;

public class MyFansBackClickListener implements View.OnClickListener {

	final MyFansActivity activity;

	public MyFansBackClickListener(MyFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
