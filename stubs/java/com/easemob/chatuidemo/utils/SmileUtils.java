// Stand-in for the Easemob demo UI class SmileUtils (ChatDemoUI), written for this project.
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Expression texts, one public field per expression file name (the app reads them by
 * reflection). There are no drawables here, so an expression is shown as its text in colour.
 */
public class SmileUtils {

	public static final String ee_1 = "[):]";
	public static final String ee_2 = "[:D]";
	public static final String ee_3 = "[;)]";
	public static final String ee_4 = "[:-o]";
	public static final String ee_5 = "[:p]";

	private static final String[] keys = { ee_1, ee_2, ee_3, ee_4, ee_5 };

	public static Spannable getSmiledText(Context context, CharSequence text) {
		Spannable spannable = new SpannableString(text);
		String str = text.toString();
		for (String key : keys) {
			for (int i = str.indexOf(key); i != -1; i = str.indexOf(key, i + key.length())) {
				spannable.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x99, 0x00)), i, i + key.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}

	public static boolean containsKey(String key) {
		for (String k : keys) {
			if (k.equals(key)) {
				return true;
			}
		}
		return false;
	}
}
