/*
 * Restarts the first animation set on the login background view; unlike
 * LoginAnimationCounterRunnable, it leaves the page counter unchanged.
 */
package unnamed;

import com.qh.half.activity.LoginActivity;

public class LoginAnimationRunnable implements Runnable {
    final LoginActivity activity;

    public LoginAnimationRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity.getLayoutBg(activity).startAnimation(LoginActivity.getFirstAnimationSet(activity));
    }
}
