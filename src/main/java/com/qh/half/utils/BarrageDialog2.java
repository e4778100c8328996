/*
 * Shows a batch of chat messages scrolling over a FrameLayout, one TextView per message that
 * slides from right to left while it fades in. show stores the container, width and the parallel
 * message and sender lists, clears what the previous batch left, then calls showMessages to build
 * and animate the new views. Each view goes into one of ten horizontal rows. animateView gives
 * each view a random duration and, from the eleventh message on, a start offset so later waves
 * trail the first.
 */
package com.qh.half.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BarrageAnimationListener;

public class BarrageDialog2 {
    private Context context;
    private FrameLayout container;
    private ArrayList<String> messages = new ArrayList<>();
    /**
     * Views of the current batch. close sets this to null, so showMessages must recreate it before
     * adding to it.
     */
    ArrayList<TextViewScreen> screens = new ArrayList<>();
    private ArrayList<String> senders = new ArrayList<>();
    private int startY = 0;
    private int offsetX = 0;
    private int endY = 0;
    private int rowIndex = 0;
    private int index = 0;
    private int baseY = 0;

    private int startDelay = 0;
    /**
     * Durations in ms, one per message in index order, so durations.get(index) is the value
     * animateView has just added.
     */
    private ArrayList<Object> durations = new ArrayList<>();
    int width;

    public static ArrayList getMessages(BarrageDialog2 barrageDialog) {
        return barrageDialog.messages;
    }

    public void show(final Context context, FrameLayout container, int width, ArrayList<String> messages, ArrayList<String> senders) {
        this.context = context;
        this.container = container;
        this.width = width;
        this.messages = messages;
        this.senders = senders;

        // Runs after the fields are set, so removeAllViews empties the new container; old
        // animations are cleared first.
        close();

        showMessages();
    }

    public int count = 0;

    public void showMessages() {
        if (container.getVisibility() == View.VISIBLE) {
            count = 0;
            // Row height is a tenth of the width, and startY is the midpoint of row r, (2*baseY +
            // (2r+1)*addY)/2. For example, width 1000, baseY 0 and index 3 give (300+400)/2 = 350.
            int addY = width / 10;

            screens = new ArrayList<>();
            durations.clear();
            for (index = 0; index < messages.size(); index++) {
                // Messages 10 to 19 reuse rows 0 to 9 and later messages subtract 20, so index 12
                // lands on row 2.
                if(index > 9 && index <= 19) {
                    rowIndex = index;
                    rowIndex = rowIndex - 10;
                    startY = (int) ((baseY + rowIndex * addY + baseY + (rowIndex + 1) * addY) / 2);
                }else if(index > 19){
                    rowIndex = index;
                    rowIndex = rowIndex - 20;
                    startY = (int) ((baseY + rowIndex * addY + baseY + (rowIndex + 1) * addY) / 2);
                }else{
                    startY = (int) ((baseY + index * addY + baseY + (index + 1) * addY) / 2);
                }
                offsetX = 0;
                // endY equal to startY keeps the slide horizontal.
                endY = startY;

                TextViewScreen screen = new TextViewScreen(context);
                // The sender is shown bold with a colon, then the bold message, each in its own
                // font tag; senders is read at the same index, so it must be at least as long as
                // messages.
                Spanned msg = Html.fromHtml("<b><font color='" + Color.parseColor("#6CD1C9") + "'>" + String.valueOf(senders.get(index)) + ":</font></b>" + "<b><font color='" + Color.parseColor("#F8F9FC") + "'>" + String.valueOf(messages.get(index)) + "</font></b>");
                screen.setText(msg);
                screen.setMaxWidth(width / 3 * 2);
                screen.setTextSize(14f);
                screens.add(screen);
                container.addView(screen);

                animateView(screen, index, startY, endY);
            }
        }
    }

    private void animateView(TextView view, int index, int startY, int endY) {
        AlphaAnimation anim1 = new AlphaAnimation(0.1f, 1.0f);
        anim1.setDuration(500);

        // Slides from one width to the right of the view's own spot to one width to the left
        // (offsetX is 0), so the view crosses the whole container.
        TranslateAnimation anim = new TranslateAnimation(width, offsetX - width, startY, endY);
        // Whole seconds from 3 to 10: Math.random()*8 truncates to 0..7, then 3 is added and the
        // result is multiplied by 1000.
        int duration = ((int) (Math.random() * 8) + 3) * 1000;
        anim.setDuration(duration);
        durations.add(duration);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(anim1);
        set.addAnimation(anim);

        view.setAnimation(set);

        // Messages 0 to 9 start at once. For later ones the stored duration equals duration, so
        // duration minus 10 (minus 20 from index 20 on) is always smaller and gets doubled: 5000
        // ms becomes 4990, then an offset of 9980 ms.
        if(index > 9 && index <= 19) {
            startDelay = ((int)durations.get(index) - 10);
            if(startDelay < duration){
                startDelay = startDelay*2;
                set.setStartOffset(startDelay);
            }else {
                set.setStartOffset(startDelay);
            }
        }else if(index > 19){
            startDelay = ((int)durations.get(index) - 20);
            if(startDelay < duration){
                startDelay = startDelay*2;
                set.setStartOffset(startDelay);
            }else {
                set.setStartOffset(startDelay);
            }
        }

        set.startNow();
        set.setAnimationListener(new BarrageAnimationListener(this, view));
    }

    /**
     * Stops each view's animation, drops the list and empties the container. Both null checks let
     * this run before anything has been shown.
     */
    public void close() {
        if (screens != null && screens.size() > 0) {
            for (TextViewScreen screen : screens) {
                screen.clearAnimation();
            }

            screens = null;
        }

        if (container != null) {
            container.removeAllViews();
        }
    }
}
