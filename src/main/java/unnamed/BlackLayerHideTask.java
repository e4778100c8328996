/*
 * Timer task that checks whether TabHostActivity's black layer is visible and, only if so, posts
 * BlackLayerHideRunnable to the main looper, because views must be changed on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.qh.half.activity.TabHostActivity;

import java.util.TimerTask;

/**
 * 定时隐藏黑色蒙层
 * 
 */
public class BlackLayerHideTask extends TimerTask {

	final TabHostActivity activity;

	public BlackLayerHideTask(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		if (activity.layout_black.getVisibility() == View.VISIBLE) {

			Handler handler = new Handler(activity.getMainLooper());
			handler.post(new BlackLayerHideRunnable(this));
		}
	}
}
