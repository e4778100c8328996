/*
 * Keeps the user center fragment's dot indicator in step with a ViewPager: the selected page index
 * becomes dotIndex and the dots are redrawn.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

public class PageChangeListener implements ViewPager.OnPageChangeListener{
    final UserCenterV3Fragment fragment;

    public PageChangeListener(UserCenterV3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting page 2, for example, stores 2 before refreshDots runs.
        fragment.dotIndex = position;
        fragment.refreshDots();
    }
}
