/*
 * Static helpers that hand image loading to AQuery with both the memory and the file cache on,
 * optionally decoding to a target width. showHalf adds a callback that crops the loaded bitmap to
 * one half before it is set on the view, and showWithRes loads a local resource without AQuery.
 * Every method ignores a null ImageView.
 */
package android.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

/**
 * 异步把图片（网址或本地绝对路径）显示到 ImageView，带内存和文件缓存
 */
public class ImageLoadUtil {

	public static void show(Context context, String url, ImageView imageView) {
		show(context, url, imageView, 0);
	}

	/** targetWidth：解码时的目标宽度，0 为原图 */
	public static void show(Context context, String url, ImageView imageView, int targetWidth) {
		if (imageView == null) {
			return;
		}
		// The AQuery arguments are memory cache on, file cache on, the target width, no fallback
		// resource and the default callback.
		new AQuery(context).id(imageView).image(url, true, true, targetWidth, 0, null);
	}

	/** ViewPager 的大图，按屏幕宽度解码 */
	public static void showWithViewPager(Context context, String url, ImageView imageView) {
		show(context, url, imageView, context.getResources().getDisplayMetrics().widthPixels);
	}

	public static void showWithRes(Context context, int resId, ImageView imageView) {
		if (imageView != null) {
			imageView.setImageResource(resId);
		}
	}

	/** 只显示图片的一半：0 左，1 上，2 右，3 下 */
	public static void showHalf(Context context, String url, ImageView imageView, final int side) {
		if (imageView == null) {
			return;
		}
		new AQuery(context).id(imageView).image(url, true, true, 0, 0, new BitmapAjaxCallback() {
			@Override
			protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
				// The cropped bitmap, not the loaded one, goes on to the default handling that
				// sets it on the view.
				super.callback(url, iv, half(bm, side), status);
			}
		});
	}

	/**
	 * Math.max(1, …) keeps the size legal for a 1-pixel edge, where w / 2 would be 0. For example,
	 * w = 5 gives a left half 2 wide, and a right half that starts at x 2 and is 3 wide. A null
	 * bitmap stays null, and any side value other than 0 to 3 returns the bitmap uncropped.
	 */
	private static Bitmap half(Bitmap bm, int side) {
		if (bm == null) {
			return null;
		}
		int w = bm.getWidth();
		int h = bm.getHeight();
		switch (side) {
		case 0:
			return Bitmap.createBitmap(bm, 0, 0, Math.max(1, w / 2), h);
		case 1:
			return Bitmap.createBitmap(bm, 0, 0, w, Math.max(1, h / 2));
		case 2:
			return Bitmap.createBitmap(bm, w / 2, 0, w - w / 2, h);
		case 3:
			return Bitmap.createBitmap(bm, 0, h / 2, w, h - h / 2);
		default:
			return bm;
		}
	}
}
