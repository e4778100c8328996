/*
 * Closes the about screen by finishing the activity given at construction whenever the clicked
 * view fires.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.SettingAboutActivity;

public class AboutBackClickListener implements View.OnClickListener {

	final SettingAboutActivity activity;

	public AboutBackClickListener(SettingAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
