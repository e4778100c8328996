/*
 * Closes the feedback screen by finishing the activity given at construction whenever the clicked
 * view fires.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.SettingFeedBackActivity;

public class FeedBackBackClickListener implements View.OnClickListener{

	final SettingFeedBackActivity activity;

	public FeedBackBackClickListener(SettingFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
