/*
 * Image view that clips its normal drawing to the largest centred circle and then, when a width is
 * set, strokes a border ring on top. Changing the border color or width triggers a redraw.
 */
package android.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片，可带边框
 */
public class RoundImageView extends ImageView {

	private final Path path = new Path();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * This mirrors the paint's stroke width so that onDraw can skip the ring when it is 0.
	 */
	private int borderWidth = 0;

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	public void setBorderWidth(int width) {
		borderWidth = width;
		borderPaint.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float r = Math.min(cx, cy);
		path.reset();
		path.addCircle(cx, cy, r, Path.Direction.CW);
		// save and restore limit the circular clip to the image, so the border is drawn without
		// the clip.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// The radius is reduced by half the stroke so the ring stays inside the circle. For
			// example, r 50 and width 4 draw at radius 48, covering 46 to 50.
			canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
		}
	}
}
