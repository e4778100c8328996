/*
 * Draws a view into a new bitmap and writes bitmaps out as JPEG at quality 100.
 */
package android.plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 截图与保存图片
 */
public class ScreenShot {

	/** 把 View 画成图片（大小至少 1x1） */
	public Bitmap takeViewShot(View view) {
		// createBitmap rejects zero sizes, so a view that has not been laid out still yields a 1x1
		// bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** 保存为 JPEG，目录不存在时创建；写成时返回 true */
	public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
		if (bitmap == null) {
			return false;
		}
		File file = new File(path);
		if (file.getParentFile() != null) {
			// Missing parent directories are created, and an existing file is overwritten.
			file.getParentFile().mkdirs();
		}
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			// A failure to open or close the file is logged and reported as false.
			Log4Trace.show(e);
			return false;
		}
	}
}
