/*
 * Handles touches on one AR item view. ACTION_DOWN records the press position and time, and
 * ACTION_MOVE clears isPressed. ACTION_UP then either throws the view off with a
 * translate-and-rotate animation or, on a tap, opens the photo detail screen for the item's
 * ARData.
 */
package com.dradaro.arview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.plus.SM;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.qh.half.R;
import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.ARData;
import com.qh.half.model.MessageRes;

import unnamed.ARViewAnimationListener;

/**
 * 点击AR信息界面 监听器
 * 
 */
public class ARViewTouchListener implements View.OnTouchListener {
	// 以下为控制移动而写
	int downX = 0;
	int downY = 0;
	int screenWidth;
	int screenHeight;
	int touchSlop = 0;

	// 以下为控制点击而写
	boolean isPressed = false;// 按下后是否尚未移动
	long downTime = 0;// 手指按下去的时间

	Context context;
	ARData data;

	public ARViewTouchListener(Context context, ARData data) {
		super();
		this.context = context;
		this.data = data;

		// The context must be an Activity; any other Context fails here with ClassCastException.
		screenWidth = SM.getScreenWidth((Activity) context);
		screenHeight = SM.getScreenHeight((Activity) context);
		// On a 1080-pixel-wide screen the slop is 180 pixels, so a drag must exceed 180 in x or in
		// y to count as a fling.
		touchSlop = screenWidth / 6;// 判定标准 等宽的六分之一
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		int x1;
		int y1;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isPressed = true;
			downTime = event.getEventTime();
			downX = (int) event.getX();
			downY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			isPressed = false;
			break;
		case MotionEvent.ACTION_UP:

			// A fling needs all three at once: distance past the slop on either axis, at least one
			// MOVE since DOWN, and release within 400 ms of the press.
			if ((Math.abs(event.getX() - downX) > touchSlop || Math
					.abs(event.getY() - downY) > touchSlop)
					&& !isPressed
					&& (event.getEventTime() - downTime < 400)) {
				// 获取控件宽度和高度
				x1 = view.getWidth();
				// The translation starts at the press point and ends at six times the release
				// point, both offset by half the view size, so the view is thrown well past where
				// the finger lifted.
				y1 = view.getHeight();
				// 移动动画
				TranslateAnimation animation = new TranslateAnimation(downX
						- x1 / 2, (6 * (event.getX() - x1 / 2)),
						downY - y1 / 2, (6 * (event.getY() - y1 / 2)));
				animation.setDuration(300);
				animation.setStartOffset(0);

				animation
						.setAnimationListener(new ARViewAnimationListener(this, view));

				// 旋转动画
				Animation rotateA = AnimationUtils.loadAnimation(context,
						R.anim.anim_ar_rotate);
				rotateA.setInterpolator(new LinearInterpolator());
				rotateA.setInterpolator(new AccelerateInterpolator());

				// 平移与旋转同时执行
				AnimationSet animationSet = new AnimationSet(true);
				animationSet.addAnimation(animation);
				animationSet.addAnimation(rotateA);

				view.setAnimation(animationSet);

				// Leaving the switch here skips the tap check, so a fling never also opens the
				// detail screen.
				break;
			}

			// A tap is either a press with no MOVE events or any release within 100 ms of the
			// press, even one that moved.
			if (isPressed || (event.getEventTime() - downTime < 100)) {
				// 点击：打开照片详情
				MessageRes messageRes = new MessageRes();
				messageRes.setLeft_photo_ID(data.getLeft_photo_id());
				Intent intent = new Intent(context, PhotoDetailActivity.class);
				intent.putExtra("messageRes", messageRes);
				context.startActivity(intent);
			}

			break;
		}
		// Returning false lets the view's own touch handling run too; the item layout is
		// clickable, so it keeps receiving the rest of the gesture.
		return false;
	}

}
