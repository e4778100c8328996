/*
 * Filter tile handler for CarmerFilterActivity: shows the filter bottom bar, hides the edit
 * layout, and sets this tile's filter on the GPU image view.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterApplyClickListener implements View.OnClickListener {

	final CarmerFilterActivity activity;
	private final GPUImageFilter filter;

	public FilterApplyClickListener(CarmerFilterActivity activity,
			GPUImageFilter filter) {
		this.activity = activity;
		this.filter = filter;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getFilterBottomLayout(activity).setVisibility(
				View.VISIBLE);
		CarmerFilterActivity.getEditLayout(activity).setVisibility(View.GONE);
		// A null filter means no effect: a plain GPUImageFilter passes the image through
		// unchanged, so it clears any filter applied earlier.
		if (filter == null) {
			CarmerFilterActivity.getGpuView(activity).setFilter(
					new GPUImageFilter());
		} else {
			CarmerFilterActivity.getGpuView(activity).setFilter(filter);
		}
	}
}
