/*
 * Cancel handler for the font editor: hides the overlay and the edit-font layout and closes the
 * keyboard, without the done handler's empty-text fallback; text that FontTextWatcher already
 * copied to the caption stays there.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class FontEditCancelClickListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public FontEditCancelClickListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getOverlayLayout(activity).setVisibility(
				View.GONE);
		CarmerFilterActivity.getEditFontLayout(activity).setVisibility(
				View.GONE);

		SM.goneKeyboard(CarmerFilterActivity.getMyFontText(activity));

	}

}
