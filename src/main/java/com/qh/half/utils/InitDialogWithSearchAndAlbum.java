/*
 * Pops up a centered dialog that previews one image URL, loaded at a max width of 300, with
 * confirm and cancel buttons. Confirm passes the dialog, URL and isSearch flag to
 * SearchResultClickListener, and cancel goes to SearchDialogDismissListener.
 */
package com.qh.half.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.qh.half.R;

import unnamed.SearchDialogDismissListener;
import unnamed.SearchResultClickListener;

public class InitDialogWithSearchAndAlbum {
	public void show(final Context context, final String url, final boolean isSearch) {
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// A ColorDrawable created with no color is transparent, so only the inflated layout shows.
		window.setBackgroundDrawable(new ColorDrawable());

		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_show_search_pic, null);
		View txtConfirm = view.findViewById(R.id.txt_confirm);
		View txtCancel = view.findViewById(R.id.txt_cancel);
		ImageView image = (ImageView) view.findViewById(R.id.img);
		ImageLoadUtil.show(context, url, image, 300);
		txtConfirm.setOnClickListener(new SearchResultClickListener(this, dialog, context, url, isSearch));
		txtCancel.setOnClickListener(new SearchDialogDismissListener(this, dialog));

		window.setContentView(view);

		dialog.setCancelable(true);

		// On API 14 and up, the framework title divider is looked up by name and made transparent;
		// any error during the lookup is only logged.
		if (Build.VERSION.SDK_INT >= 14) {
			try {
				int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(divierId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}

		// If show throws, the user gets a toast asking to try again later and the full exception
		// text is logged.
		try {
			dialog.show();
		} catch (Exception e) {
			SM.toast(context, "加载失败，请稍后再试");
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}
}
