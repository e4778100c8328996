/*
 * Compound view that draws a background image, a foreground image and a shape marker, with the
 * layout chosen by a numeric type string. The constructor inflates the child layout and caches its
 * parts. Either show method then picks which of the two marker images is visible and whether the
 * shape row runs horizontally or vertically.
 */
package com.qh.half.utils;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qh.half.R;

/**
 * half组件，根据type显示四种类型
 * 
 */
public class HalfShapeView extends RelativeLayout {
	RelativeLayout root = this;
	Context context;
	ImageView bgImage;
	ImageView image;
	LinearLayout shapeLayout;
	ImageView tempImage01;
	ImageView tempImage02;

	public HalfShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The inflated layout becomes this view's child here; the findViewById calls below search
		// inside it.
		root.addView(LayoutInflater.from(context).inflate(R.layout.view_half_shape_view, null));
		bgImage = (ImageView) root.findViewById(R.id.img_bg);
		image = (ImageView) root.findViewById(R.id.img);
		shapeLayout = (LinearLayout) root.findViewById(R.id.layout_shape);
		tempImage01 = (ImageView) root.findViewById(R.id.img_temp_01);
		tempImage02 = (ImageView) root.findViewById(R.id.img_temp_02);
	}

	/** 展示图片 */
	public void showView(String type, String bg, String image_url, int pic_max_width) {
		ImageLoadUtil.show(context, bg, bgImage, pic_max_width);
		// type must be a decimal string, or parseInt throws. Types 0 and 1 show tempImage01 and
		// types 2 and 3 show tempImage02; even values lay out horizontally and odd ones
		// vertically. Any other number leaves visibility and orientation unchanged.
		switch (Integer.parseInt(type)) {
		case 0:
			tempImage01.setVisibility(View.VISIBLE);
			tempImage02.setVisibility(View.GONE);
			shapeLayout.setOrientation(LinearLayout.HORIZONTAL);
			break;
		case 1:
			tempImage01.setVisibility(View.VISIBLE);
			tempImage02.setVisibility(View.GONE);
			shapeLayout.setOrientation(LinearLayout.VERTICAL);
			break;
		case 2:
			tempImage01.setVisibility(View.GONE);
			tempImage02.setVisibility(View.VISIBLE);
			shapeLayout.setOrientation(LinearLayout.HORIZONTAL);
			break;
		case 3:
			tempImage01.setVisibility(View.GONE);
			tempImage02.setVisibility(View.VISIBLE);
			shapeLayout.setOrientation(LinearLayout.VERTICAL);
			break;

		default:
			break;
		}

		// Hidden first so that a blank image_url clears whatever an earlier call showed.
		image.setVisibility(View.GONE);
		if (type != null && !type.trim().equals("") && image_url != null && !image_url.trim().equals("")) {
			image.setVisibility(View.VISIBLE);
			ImageLoadUtil.show(context, image_url, image, pic_max_width);
		}
	}

	/** 展示图片 */
	public void showViewWithLeftPhotoIsHalf(String type, String temp, String image_url, int pic_max_width) {
		// Uses the same type mapping as showView, but also remembers the chosen marker so temp can
		// be loaded into it, and loads no background.
		ImageView tempImage = null;
		switch (Integer.parseInt(type)) {
		case 0:
			tempImage = tempImage01;
			tempImage01.setVisibility(View.VISIBLE);
			tempImage02.setVisibility(View.GONE);
			shapeLayout.setOrientation(LinearLayout.HORIZONTAL);
			break;
		case 1:
			tempImage = tempImage01;
			tempImage01.setVisibility(View.VISIBLE);
			tempImage02.setVisibility(View.GONE);
			shapeLayout.setOrientation(LinearLayout.VERTICAL);
			break;
		case 2:
			tempImage = tempImage02;
			tempImage01.setVisibility(View.GONE);
			tempImage02.setVisibility(View.VISIBLE);
			shapeLayout.setOrientation(LinearLayout.HORIZONTAL);
			break;
		case 3:
			tempImage = tempImage02;
			tempImage01.setVisibility(View.GONE);
			tempImage02.setVisibility(View.VISIBLE);
			shapeLayout.setOrientation(LinearLayout.VERTICAL);
			break;

		default:
			break;
		}
		// An unknown type leaves tempImage null, so temp is not loaded at all.
		if (tempImage != null) {
			ImageLoadUtil.show(context, temp, tempImage, pic_max_width);
		}
		// Unlike showView, this does not reset the image's visibility, so a blank image_url leaves
		// the earlier picture in place.
		if (type != null && !type.trim().equals("") && image_url != null && !image_url.trim().equals("")) {
			ImageLoadUtil.show(context, image_url, image, pic_max_width);
		}
	}
}
