/*
 * Main-thread step of BlackLayerHideTask: hides TabHostActivity's black layer, then starts the
 * "gone" animation on it, loaded from the activity's context2.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.half.R;

class BlackLayerHideRunnable implements Runnable {
	final BlackLayerHideTask task;

	BlackLayerHideRunnable(BlackLayerHideTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.layout_black.setVisibility(View.GONE);
		task.activity.layout_black.startAnimation(AnimationUtils.loadAnimation(
				task.activity.context2, R.anim.gone));
	}
}
