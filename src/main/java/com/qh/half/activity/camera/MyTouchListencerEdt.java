/*
 * Touch listener that drags a target view around and, when the touch counts as a tap, opens a
 * text-editing panel with the soft keyboard. DOWN records the raw position and the time. Each MOVE
 * shifts the view by the raw distance since the last event, clamped so no more than half of the
 * view leaves the maxWidth by maxHeight area. UP handles the tap, then stores the view's centre in
 * the NoRefreshLinLayout, whose onLayout re-centres its child with id framelayout_font on that
 * point. onTouch always returns false.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.plus.Log4Trace;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.qh.half.R;

public class MyTouchListencerEdt implements View.OnTouchListener {

    int downX;
    int downY;
    View targetView;
    int maxWidth;
    int maxHeight;
    /**
     * Set true on DOWN and cleared by any MOVE, so it means no move event has arrived since the
     * finger went down.
     */
    boolean moved = false;
    long downTime = 0;

    NoRefreshLinLayout reLayoutContainer;

    public MyTouchListencerEdt(int maxWidth,int maxHeight, View targetView,NoRefreshLinLayout reLayoutContainer) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.targetView = targetView;
        this.reLayoutContainer = reLayoutContainer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final View view = targetView;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = true;
                downTime = event.getEventTime();
                // Raw screen coordinates are used so the delta is not affected by the view moving
                // under the finger.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap is a touch with no MOVE events or one shorter than 100 ms; a 400 ms still
                // press counts, and so does a 60 ms drag.
                if(moved || event.getEventTime()-downTime<100){
                    //点击

                    try {
                        View ly_eidt_font = ((Activity) view.getContext()).findViewById(R.id.ly_eidt_font);
                        View et = ((Activity) view.getContext()).findViewById(R.id.edit);
                        View layout_ov = ((Activity) view.getContext()).findViewById(R.id.layout_overlay);

                        // The panel opens only when all three views exist in the hosting activity;
                        // any exception is logged and ignored.
                        if(ly_eidt_font!=null && et!=null && layout_ov!=null){
                            ly_eidt_font.setVisibility(View.VISIBLE);
                            layout_ov.setVisibility(View.VISIBLE);

                            ((EditText)et).requestFocus();
                            ((EditText)et).setFocusable(true);
                            ((EditText)et).setFocusableInTouchMode(true);
                            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(et, 0);
                            ((Activity) view.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        }
                    }catch (Exception e){
                        Log4Trace.show(e);
                    }

                }

                // The centre is recorded on every UP, whether or not the touch was a tap.
                int centerX = view.getLeft()+view.getWidth()/2;
                int centerY = view.getTop()+view.getHeight()/2;
                reLayoutContainer.setReLayout(centerX,centerY);


                break;
            case MotionEvent.ACTION_MOVE:
                moved = false;
                int dx = (int) event.getRawX() - downX;
                int dy = (int) event.getRawY() - downY;
                int l = view.getLeft() + dx;
                int b = view.getBottom() + dy;
                int r = view.getRight() + dx;
                int t = view.getTop() + dy;
                // 下面判断移动是否超出屏幕
                if (l < -view.getWidth()/2) {
                    l = -view.getWidth()/2;
                    r = l + view.getWidth();
                }
                if (t < -view.getHeight()/2) {
                    t = -view.getHeight()/2;
                    b = t + view.getHeight();
                }
                if (r > maxWidth+view.getWidth()/2) {
                    r = maxWidth+view.getWidth()/2;
                    l = r - view.getWidth();
                }
                if (b > maxHeight+view.getHeight()/2) {
                    b = maxHeight+view.getHeight()/2;
                    t = b - view.getHeight();
                }

                // The view is placed directly with layout(), without changing its layout params.
                view.layout(l, t, r, b);
                // The origin moves to the current point, so each MOVE adds only the distance since
                // the previous one.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
        }
        return false;
    }
}
