/*
 * LinearLayout that can keep its child with id framelayout_font centred on a point set from
 * outside, and can be switched to block touches to its children. After the normal layout pass, a
 * stored point moves that child so its measured size is centred on the point. With noIntercept
 * true, it takes every event from its children and then reports each one as not handled.
 */
package com.qh.half.activity.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.qh.half.R;

public class NoRefreshLinLayout extends LinearLayout {
    int touchX = 0;
    int touchY = 0;
    boolean noIntercept = false;

    public NoRefreshLinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoIntercept(boolean noIntercept) {
        this.noIntercept = noIntercept;
    }

    public void setReLayout(int touchX, int touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A zero in either coordinate means no point is set, so the default layout stays.
        if (touchX != 0 && touchY != 0) {


            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                if (childView.getId() == R.id.framelayout_font) {

                    int measuredWidth = childView.getMeasuredWidth();
                    int measuredHeight = childView.getMeasuredHeight();
                    // Example: a child 300 by 100 with the point at (500, 400) is placed from
                    // (350, 350) to (650, 450).
                    int l = touchX - measuredWidth/2;
                    int t = touchY - measuredHeight/2;
                    int r = touchX + measuredWidth/2;
                    int b = touchY + measuredHeight/2;

                    childView.layout(l, t, r, b);
                }
            }

        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noIntercept) {
            return false;
        }
        return super.onTouchEvent(event);
    }

}
