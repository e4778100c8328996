/*
 * Tracks the login ViewPager: onPageSelected stores the new index in the activity's selectedPage
 * and then calls redrawDots. The scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.activity.LoginActivity;

public class LoginPageChangeListener implements ViewPager.OnPageChangeListener {
	final LoginActivity activity;

	public LoginPageChangeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		activity.selectedPage = index;
		LoginActivity.redrawDots(activity);
	}
}
