/*
 * Restarts the login background's first animation set, then advances the activity's current-page
 * counter by one, e.g. page 2 becomes 3; the counter is read and written through static accessors.
 */
package unnamed;

import com.qh.half.activity.LoginActivity;

public class LoginAnimationCounterRunnable implements Runnable {
    final LoginActivity activity;

    public LoginAnimationCounterRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity.getLayoutBg(this.activity)
                .startAnimation(LoginActivity.getFirstAnimationSet(this.activity));
        LoginActivity.setCurrentPage(this.activity, LoginActivity.getCurrentPage(this.activity) + 1);
    }
}
