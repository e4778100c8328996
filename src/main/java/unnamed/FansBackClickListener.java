package unnamed;

import android.view.View;

import com.qh.half.activity.FansAndFocusActivity;

/**
 * Back button handler that closes the fans and follows screen.
 */
public class FansBackClickListener implements View.OnClickListener {

	final FansAndFocusActivity activity;

	public FansBackClickListener(FansAndFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
