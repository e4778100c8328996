/*
 * Page listener for the invite pager. Each page selection stores the new position in currentIndex
 * and redraws the page dots for pageViews' size. The scroll and scroll-state callbacks are left
 * empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.activity.v3.InviteLoversActivity;

public class InviteLoversPageChangeListener implements ViewPager.OnPageChangeListener {
	final InviteLoversActivity activity;
	
	public InviteLoversPageChangeListener(InviteLoversActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		InviteLoversActivity.showPageDots(activity, activity.pageViews.size());
	}
}
