/*
 * Social client listener for SettingSNSActivity: on completion it prints a notice and sets the
 * given TextView to the no_sns string, whatever the status code.
 */
package unnamed;

import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.SettingSNSActivity;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class SettingSnsUnauthorizedListener implements SocializeListeners.SocializeClientListener {

	final SettingSNSActivity activity;
	private final TextView textView;

	public SettingSnsUnauthorizedListener(SettingSNSActivity activity,
			TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, SocializeEntity entity) {

		System.out.println("没有授权----------");

		// The caller supplies textView, so each listener instance updates only the view it was
		// built with.
		textView.setText(activity.getResources().getString(R.string.no_sns));
	}

}
