/*
 * Fills a LinearLayout with one square HalfShapeView tile per LeftPhoto; each tile opens that
 * photo's details through PhotoDetailClickListener.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qh.half.R;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;

import java.util.ArrayList;

import unnamed.PhotoDetailClickListener;

/**
 * 横屏显示half
 * 
 */
public class InitHorizontalHalfView {
	private float columns = 4;// 横屏的列数
	private boolean flag = false;

	public void show(LinearLayout container, ArrayList<LeftPhoto> leftDatas) {
		container.removeAllViews();
		// The container's Context is cast to Activity to read the screen width, so it must be an
		// Activity.
		Context context = container.getContext();
		// 获取屏幕宽度
		float width = SM.getScreenWidth((Activity) context);

		// Four tiles fill the screen width: 1080 px gives tiles of 270 px, truncated to an int.
		float addWidth = width / columns;
		int imgWidth = (int) addWidth;

		for (LeftPhoto item : leftDatas) {
			View v = LayoutInflater.from(context).inflate(R.layout.item_horizontal_half_view, null);
			HalfShapeView halfShape = (HalfShapeView) v.findViewById(R.id.halfShapeView);
			ViewGroup.LayoutParams layoutParams = halfShape.getLayoutParams();
			layoutParams.width = imgWidth;
			layoutParams.height = imgWidth;
			// The foreground is the first right photo's URL, or an empty string when there is
			// none, which makes showView hide the foreground image.
			halfShape.showView(item.getLeft_photo_shape(), item.getLeft_photo_URL(), item.getRight_photo().size() > 0 ? ((RightPhoto) item.getRight_photo().get(0)).getRight_photo_URL() : "", 100);
			v.setOnClickListener(new PhotoDetailClickListener(this, item, context));
			container.addView(v);
		}
	}
}
