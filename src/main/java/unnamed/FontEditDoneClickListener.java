/*
 * Done handler for the font editor: hides the overlay and the edit-font layout, sets the caption
 * view from the edit text, then closes the keyboard.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.camera.CarmerFilterActivity;

public class FontEditDoneClickListener implements View.OnClickListener {

	final CarmerFilterActivity activity;

	public FontEditDoneClickListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 确定按钮！
		CarmerFilterActivity.getOverlayLayout(activity).setVisibility(
				View.GONE);
		CarmerFilterActivity.getEditFontLayout(activity).setVisibility(
				View.GONE);

		// Whitespace-only input counts as empty: "  " puts the goto_edit_font hint on the caption,
		// while " hi " is copied untrimmed.
		if (!CarmerFilterActivity.getFontEditText(activity).getText()
				.toString().trim().equals("")) {

			CarmerFilterActivity.getMyFontText(activity).setText(
					CarmerFilterActivity.getFontEditText(activity).getText()
							.toString());
		} else {
			CarmerFilterActivity.getMyFontText(activity).setText(
					activity.getResources().getString(R.string.goto_edit_font));
		}

		SM.goneKeyboard(CarmerFilterActivity.getMyFontText(activity));

	}

}
