/*
 * SeekBar listener for the image adjustment sliders: each progress change, from the user or from
 * code, goes to the activity's current filterAdjuster and the GPU view is asked to render again.
 */
package unnamed;

import android.widget.SeekBar;

import com.qh.half.activity.camera.CarmerFilterActivity;

/**
 * 亮度、色调、饱和度、对比度的滑块：进度交给 filterAdjuster，再重画
 */
public class ComparisonSeekListener implements SeekBar.OnSeekBarChangeListener {

	final CarmerFilterActivity activity;

	public ComparisonSeekListener(CarmerFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// While filterAdjuster is null, slider moves are ignored and nothing is redrawn.
		if (activity.filterAdjuster != null) {
			activity.filterAdjuster.adjust(progress);
			CarmerFilterActivity.getGpuView(activity).requestRender();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
