/*
 * Keeps the gallery activity in step with its ViewPager. On each page selection, it stores the new
 * index as the current position and then calls refreshPoints. Scroll progress and scroll state
 * changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.utils.CommonGalleryActivity;

public class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final CommonGalleryActivity activity;

	public GalleryPageChangeListener(CommonGalleryActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int index) {
		
		CommonGalleryActivity.setCurrentPosition(activity, index);
		CommonGalleryActivity.refreshPoints(activity);
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	public void onPageScrollStateChanged(int arg0) {
		
	}
	
}
