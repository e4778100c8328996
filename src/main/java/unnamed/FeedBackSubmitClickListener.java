/*
 * Sends the feedback message by calling the activity's submitMessage each time the submit view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.SettingFeedBackActivity;

public class FeedBackSubmitClickListener implements View.OnClickListener{

	final SettingFeedBackActivity activity;

	public FeedBackSubmitClickListener(SettingFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitMessage();
	}
}
