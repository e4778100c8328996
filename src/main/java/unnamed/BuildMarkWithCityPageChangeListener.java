/*
 * Pager listener that records the selected page on BuildMarkWithCityActivity. Scroll and
 * scroll-state events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.activity.v3.BuildMarkWithCityActivity;

import java.util.ArrayList;

public class BuildMarkWithCityPageChangeListener implements ViewPager.OnPageChangeListener {
    final BuildMarkWithCityActivity activity;
    private final ArrayList pageList;

    public BuildMarkWithCityPageChangeListener(BuildMarkWithCityActivity act, ArrayList list) {
        activity = act;
        pageList = list;
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * currentIndex is set before updateDots runs, so the dot update follows the page now selected.
     * It also receives the page list given at construction.
     */
    @Override public void onPageSelected(int position) {
        activity.currentIndex = position;
        BuildMarkWithCityActivity.updateDots(activity, pageList);
    }
}
