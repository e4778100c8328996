/*
 * Copies the font edit text into CarmerFilterActivity's caption view as the user types, and
 * updates a length counter shown against a fixed 10.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.R;
import com.qh.half.activity.camera.CarmerFilterActivity;

public class FontTextWatcher implements TextWatcher {

	final CarmerFilterActivity activity;

	public FontTextWatcher(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// 为空时显示提示文字
		if (s.length() == 0) {
			// Zero length shows the hint string; unlike the done handler, text made only of spaces
			// is copied as it is.
			CarmerFilterActivity.getMyFontText(activity).setText(
					activity.getResources().getString(R.string.goto_edit_font));
		} else {
			CarmerFilterActivity.getMyFontText(activity).setText(s);
		}

		// The counter is the raw length over 10: typing "abc" shows "3/10".
		CarmerFilterActivity.getFontLengthText(activity).setText(
				String.valueOf(s.length()) + "/10");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
