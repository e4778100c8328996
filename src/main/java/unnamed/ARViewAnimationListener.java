/*
 * Animation listener that removes a swiped-away AR info view from the layout once its animation
 * finishes.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.dradaro.arview.ARViewTouchListener;

/**
 * AR信息被甩出屏幕：动画结束后隐藏该信息
 */
public class ARViewAnimationListener implements Animation.AnimationListener {

	final ARViewTouchListener listener;
	private final View view;

	public ARViewAnimationListener(ARViewTouchListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE, unlike INVISIBLE, also frees the view's space in the layout.
		view.setVisibility(View.GONE);
	}
}
