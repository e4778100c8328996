/*
 * Tracks the selected header page: each selection stores the page index in the activity's
 * selectedDot and redraws the dots from the list given at construction.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.activity.v3.NoticeLoversActivity;

import java.util.ArrayList;

public class NoticeLoversPageListener implements ViewPager.OnPageChangeListener {

	final NoticeLoversActivity activity;
	/**
	 * The dots are redrawn from this list, while NoticeLoversRefreshListener redraws them from
	 * activity.headData.
	 */
	private final ArrayList list;

	public NoticeLoversPageListener(NoticeLoversActivity activity, ArrayList list) {
		super();
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onPageSelected(int arg0) {
		// 页面号，0就是第一个图片页面，1是第二个图片在。。。
		activity.selectedDot = arg0;
		NoticeLoversActivity.updateDots(activity, list);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
