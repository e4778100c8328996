/*
 * Single-line white text with a small black shadow, so each bullet-comment line stays readable
 * over any image. Only the Context constructor exists, so these views are created in code and
 * cannot be inflated from XML.
 */
package com.qh.half.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * 弹幕中的一条评论
 */
public class TextViewScreen extends TextView {

	public TextViewScreen(Context context) {
		super(context);
		setSingleLine(true);
		setTextColor(Color.WHITE);
		setShadowLayer(2, 1, 1, Color.BLACK);
	}
}
