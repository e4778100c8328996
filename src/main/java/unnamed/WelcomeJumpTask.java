/*
 * Timer task that starts LoginActivity from the welcome screen's context, then finishes
 * WelcomeActivity so Back does not return to the welcome screen.
 */
package unnamed;

import android.content.Intent;

import com.qh.half.activity.v3.LoginActivity;
import com.qh.half.activity.WelcomeActivity;

import java.util.TimerTask;

/**
 * 延时跳转到登录界面的任务类
 * 
 */
public class WelcomeJumpTask extends TimerTask {

	final WelcomeActivity activity;

	public WelcomeJumpTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.startActivity(new Intent(activity.context,
				LoginActivity.class));
		activity.finish();
	}
}
