/*
 * Touch listener that drags, scales and rotates the picture in an ImageView by editing its image
 * matrix. One finger drags. A second finger placed more than 10 px away switches to zoom, which
 * scales by the change in finger distance and rotates by the change in angle. Both work about the
 * midpoint taken when the second finger landed. Each gesture starts from the view's matrix saved
 * in savedMatrix, and every event ends by writing matrix back to the view and consuming the event.
 */
package com.qh.half.activity.camera;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.plus.Log4Trace;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 拖动、缩放、旋转图片
 */

@SuppressLint("NewApi")
public class MyTouchListenerImg implements View.OnTouchListener {
    // these matrices will be used to move and zoom image
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private ImageView imageView;

    /**
     * 0 means no gesture; it goes back to 0 when any finger lifts.
     */
    private int mode = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private PointF startPoint = new PointF();
    private PointF midPoint;
    private float oldDist;
    private float oldRotation = 0;

    int threshold;

    public MyTouchListenerImg(ImageView imageView) {
        this.imageView = imageView;
        // Pixel offset; the rotation angle is taken in view coordinates and does not use it.
        this.threshold = 25;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                // Starting from the view's own matrix keeps transforms applied earlier, such as a
                // mirror set elsewhere.
                savedMatrix.set(imageView.getImageMatrix());

                startPoint.set(event.getX(), event.getY());
                matrix.set(savedMatrix);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // After one of two fingers lifts, the remaining finger does not drag until a new
                // DOWN.
                mode = 0;

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A second finger within 10 px is ignored, and the drag continues.
                if (oldDist > 10f) {
                    mode = MODE_ZOOM;
                    midPoint = midPoint(event);
                    savedMatrix.set(imageView.getImageMatrix());
                    // The start angle is that of the first pointer around the midpoint; later
                    // angles are compared with it.
                    oldRotation = rotation(event, (int) midPoint.x, (int) midPoint.y);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;

                    // Each move rebuilds from the saved matrix, so offsets are measured from the
                    // gesture start instead of being added up.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(dx, dy);
                } else if (mode == MODE_ZOOM) {
                    float f = spacing(event);
                    if (f > 10f) {
                        // Example: fingers 100 px apart at the start and 150 px apart now give a
                        // scale of 1.5.
                        float s = f / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(s, s, midPoint.x, midPoint.y);
                        // Example: if the first finger was at 30 degrees around the midpoint and
                        // is now at 75, the picture turns 45 degrees.
                        matrix.postRotate(
                                rotation(event, (int) midPoint.x, (int) midPoint.y) - oldRotation,
                                midPoint.x, midPoint.y
                        );
                    }
                }

                break;
        }


        // On DOWN, matrix equals the view's current matrix, so writing it back causes no jump.
        imageView.setImageMatrix(matrix);
        return true;
    }

    private float spacing(MotionEvent event) {
        float x=0;
        float y=0;
        try{
            // If there is no second pointer, the exception is logged and the distance comes out as
            // 0, which fails the 10 px checks.
            x = event.getX(1) - event.getX(0);
            y = event.getY(1) - event.getY(0);
        }catch (Exception e){
            Log4Trace.show(e);
        }

        return FloatMath.sqrt(x * x + y * y);
    }

    private PointF midPoint(MotionEvent event) {

        float x=0;
        float y=0;

        try{
            x = (event.getX(1) + event.getX(0)) / 2;
            y = (event.getY(1) + event.getY(0)) / 2;
        }catch (Exception e){
            Log4Trace.show(e);
        }


        return new PointF(x, y);
    }

    private float rotation(MotionEvent event, int centerX, int centerY) {

        double delta_x = event.getX();
        double delta_y = event.getY();

        // getX() and getY() without an index read the first pointer; atan2 gives an angle between
        // -180 and 180 degrees.
        double radians = Math.atan2(delta_y - centerY, delta_x - centerX);

        return (float) Math.toDegrees(radians);
    }
}
