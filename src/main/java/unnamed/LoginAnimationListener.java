/*
 * When a login background animation ends, starts the second animation set, advances the activity's
 * page counter and posts the activity's pageSwitcher so the cycle keeps running. The counter moves
 * through the values 1 to 4 and then wraps back to 1.
 */
package unnamed;

import android.view.animation.Animation;

import com.qh.half.R;
import com.qh.half.activity.LoginActivity;

public class LoginAnimationListener implements Animation.AnimationListener {
	final LoginActivity activity;
	public LoginAnimationListener(LoginActivity activity){this.activity =activity;}

	@Override
	public void onAnimationEnd(Animation animation) {
		LoginActivity.getLayoutBg(activity).startAnimation(LoginActivity.getSecondAnimationSet(activity));
		// Every case sets the same background. Pages 1 to 3 step forward by one, for example 2
		// becomes 3, and page 4 wraps to 1. Any other value leaves the page unchanged, but
		// pageSwitcher is still posted.
		switch (LoginActivity.getCurrentPage(activity)) {
		case 1:
			LoginActivity.getLayoutBg(activity).setBackgroundResource(R.drawable.shape_login_bg);
			LoginActivity.setCurrentPage(activity, LoginActivity.getCurrentPage(activity)+1);
			break;
		case 2:
			LoginActivity.getLayoutBg(activity).setBackgroundResource(R.drawable.shape_login_bg);
			LoginActivity.setCurrentPage(activity, LoginActivity.getCurrentPage(activity)+1);
			break;
		case 3:
			LoginActivity.getLayoutBg(activity).setBackgroundResource(R.drawable.shape_login_bg);
			LoginActivity.setCurrentPage(activity, LoginActivity.getCurrentPage(activity)+1);
			break;
		case 4:
			LoginActivity.getLayoutBg(activity).setBackgroundResource(R.drawable.shape_login_bg);
			LoginActivity.setCurrentPage(activity, 1);
			break;
		default:
			break;
		}
		LoginActivity.getHandler(activity).post(activity.pageSwitcher);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
