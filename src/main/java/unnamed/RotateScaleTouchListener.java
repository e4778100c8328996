/*
 * Touch handler for the font frame on the filter screen that rotates the frame and resizes its
 * text. Each event recomputes the frame center and the angle of its bottom-right corner from the
 * center. Down records the finger's distance from the center. Move sets the rotation and steps the
 * font size by one within 12 to 24, and up restores the normal background.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.camera.CarmerFilterActivity;

public class RotateScaleTouchListener implements View.OnTouchListener {

	final CarmerFilterActivity activity;

	public RotateScaleTouchListener(CarmerFilterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		int centerx = CarmerFilterActivity.getFontFrame(activity).getLeft()
				+ CarmerFilterActivity.getFontFrame(activity).getWidth() / 2;
		int centery = CarmerFilterActivity.getFontFrame(activity).getTop()
				+ CarmerFilterActivity.getFontFrame(activity).getHeight() / 2;
		float cos = CarmerFilterActivity.getFontFrame(activity).getRight()
				- centerx;// 邻边
		float sin = CarmerFilterActivity.getFontFrame(activity).getBottom()
				- centery;// 对边
		// For a 200 by 100 frame the legs are 100 and 50, so atan2(50, 100) gives about 26.6
		// degrees.
		float angle = (float) Math.toDegrees(Math.atan2(sin, cos));

		// Stored as lastY on every event and subtracted from the touch angle during a move, which
		// offsets the rotation by the corner angle.
		CarmerFilterActivity.setLastY(activity, angle);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			CarmerFilterActivity.getMyFontText(activity).setBackgroundResource(
					R.drawable.btn_edit_font_bg_blue);
			// lastX keeps the distance at touch down and is not updated on move, so growth or
			// shrinking is judged against the starting distance.
			CarmerFilterActivity.setLastX(activity, CarmerFilterActivity
					.getTouchDistance(activity, event, centerx, centery));
			break;
		case MotionEvent.ACTION_MOVE:
			CarmerFilterActivity.getFontFrame(activity).setRotation(
					CarmerFilterActivity.getRotationAngle(activity, event,
							centerx, centery)
							- CarmerFilterActivity.getLastY(activity));
			float disx = CarmerFilterActivity.getTouchDistance(activity, event,
					centerx, centery);
			// Each move changes the size by at most one: 23 grows to 24 but 24 stays, and an equal
			// distance counts as shrinking, stopping at 12.
			if (disx > CarmerFilterActivity.getLastX(activity)) {
				if (CarmerFilterActivity.getFontSize(activity) < 24) {
					CarmerFilterActivity.setFontSize(activity,
							CarmerFilterActivity.getFontSize(activity) + 1);
				}
			} else {
				if (CarmerFilterActivity.getFontSize(activity) > 12) {
					CarmerFilterActivity.setFontSize(activity,
							CarmerFilterActivity.getFontSize(activity) - 1);
				}
			}
			CarmerFilterActivity.getLocationFontLayout(activity).setReLayout(
					centerx, centery);
			CarmerFilterActivity.getMyFontText(activity).setTextSize(
					CarmerFilterActivity.getFontSize(activity));
			break;
		case MotionEvent.ACTION_UP:
			CarmerFilterActivity.getMyFontText(activity).setBackgroundResource(
					R.drawable.btn_edit_font_bg);
			break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

}
