/*
 * Tracks the guide pager. Each time a page is selected it records the index in currentIndex,
 * redraws the dots through StartGuideActivity.addDots for the number of guide views, and shows
 * startButton on page index 4.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.qh.half.activity.v3.StartGuideActivity;

public class StartGuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final StartGuideActivity activity;

	public StartGuidePageChangeListener(StartGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int index) {
		activity.currentIndex = index;
		StartGuideActivity.addDots(activity, activity.guideViews.size());
		// Index 4 is the fifth page. The button is only ever made visible here, so it stays shown
		// after swiping back.
		if (index == 4) {
			activity.startButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
