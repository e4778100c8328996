/*
 * Banner pager listener that acts only on page selection: it stores the new page index on the
 * fragment, then re-renders the banner from the fragment's banner list.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.fragment.v3.HomeFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment fragment;

	public HomePageChangeListener(HomeFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	
	@Override
	public void onPageSelected(int currentPage1) {
		fragment.currentPage = currentPage1;
		HomeFragment.renderBannerFor(fragment, fragment.bannerList);
	}
}
