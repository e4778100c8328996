/*
 * Seek bar listener that picks a color resource from the given array by progress and applies it to
 * the filter screen's font text and as the sample view's background.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class TextColorSeekListener implements SeekBar.OnSeekBarChangeListener {

	final CarmerFilterActivity activity;
	private final int[] colors;

	private final TextView textView;

	public TextColorSeekListener(CarmerFilterActivity activity, int[] colors,
			TextView textView) {
		super();
		this.activity = activity;
		this.colors = colors;
		this.textView = textView;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only progress 0 to 11 is used, so the array needs at least 12 entries; higher values
		// leave both colors unchanged.
		if (progress < 12) {
			CarmerFilterActivity.getMyFontText(activity).setTextColor(
					activity.getResources().getColor(colors[progress]));
			textView.setBackgroundColor(activity.getResources().getColor(
					colors[progress]));
		}
	}

}
