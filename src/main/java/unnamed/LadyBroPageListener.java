/*
 * Keeps the activity's header-page state in step with the pager. Each time a page is selected, it
 * records the index, redraws the dots, and copies that page item's description, topic id, name and
 * list mode into activity fields.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.activity.v3.LadyBroActivity;

public class LadyBroPageListener implements ViewPager.OnPageChangeListener {

	final LadyBroActivity activity;

	public LadyBroPageListener(LadyBroActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int arg0) {
		// 页面号，0就是第一个图片页面，1是第二个图片在。。。
		activity.currentIndex = arg0;
		LadyBroActivity.showDots(activity, activity.headData);
		activity.contentView.setText(activity.headData.get(arg0).getDescrip());

		activity.topicId = activity.headData.get(arg0).getTopic_id();
		activity.topicName = activity.headData.get(arg0).getName();
		activity.listMode = activity.headData.get(arg0).getList_mode();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
