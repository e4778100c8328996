// Stand-in for Umeng Social 4.x UMImage (com.umeng.socialize.media): holds the image to share (bitmap, file or resource).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
	public final Bitmap bitmap;
	public final File file;
	public final int resId;

	public UMImage(Context context, Bitmap bitmap) {
		this(bitmap, null, 0);
	}

	public UMImage(Context context, File file) {
		this(null, file, 0);
	}

	public UMImage(Context context, int resId) {
		this(null, null, resId);
	}

	private UMImage(Bitmap bitmap, File file, int resId) {
		this.bitmap = bitmap;
		this.file = file;
		this.resId = resId;
	}
}
