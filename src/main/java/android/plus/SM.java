/*
 * Static helpers grouped by area. They cover reading and writing default SharedPreferences, where
 * a missing string comes back as "no_value" and a missing boolean as false. They also cover toasts
 * and dialogs, display sizes, dp conversion, hiding the keyboard, phone-number checks, bearing
 * math, version lookup, EXIF rotation, short sounds, bitmap release, stream copying, JPEG
 * downscaling and starting a crop activity. The file-copy helpers share one private copy routine
 * that creates parent directories and overwrites the target. deleteFile and toConformBitmap are
 * instance methods and need an SM object.
 */
package android.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 常用工具：偏好设置、Toast、屏幕尺寸、键盘、图片与文件
 */
public class SM {

	/** 保存过的图片最长边 */
	private static final int LOW_IMAGE_MAX = 1280;

	private static SharedPreferences sp(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void spSaveString(Context context, String key, String value) {
		// commit writes synchronously before returning, and each call builds its own editor.
		sp(context).edit().putString(key, value).commit();
	}

	/** 没有保存过时返回 "no_value" */
	public static String spLoadString(Context context, String key) {
		// JsonTask treats this sentinel as "no cookie", so storing the literal text no_value
		// cannot be told apart from storing nothing.
		return sp(context).getString(key, "no_value");
	}

	public static void spSaveBoolean(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).commit();
	}

	public static boolean spLoadBoolean(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void toast(Context context, String msg) {
		toast(context, msg, Toast.LENGTH_SHORT);
	}

	public static void toast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 1 dp at density
		// 1.5 gives 1.5 + 0.5 = 2 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 隐藏软键盘 */
	public static void goneKeyboard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// The view's window token chooses which window's keyboard is hidden.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 检查手机号（1 开头的 11 位数字），不对时自己提示 */
	public static boolean checkPhone(Context context, String phone) {
		// Input that is only whitespace counts as empty. The number is trimmed before matching, so
		// surrounding spaces do not fail the check.
		if (phone == null || phone.trim().length() == 0) {
			toast(context, "请输入手机号码");
			return false;
		}
		// This needs exactly 11 digits starting with 1, so a 12-digit number or one with a +
		// prefix fails.
		if (!phone.trim().matches("^1\\d{10}$")) {
			toast(context, "请输入正确的手机号码");
			return false;
		}
		return true;
	}

	public static void dialog(Context context, String msg) {
		new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
	}

	/** 从点1到点2的方位角（度，0-360，正北为0） */
	public static double computeAzimuth(double lat1, double lon1, double lat2, double lon2) {
		// This computes the initial great-circle bearing from point 1 to point 2. atan2 gives -180
		// to 180, and adding 360 then taking % 360 maps that to 0 to 360. For example, (0,0) to
		// (0,1) gives y = sin 1° and x = 0, which is 90°, due east.
		double p1 = Math.toRadians(lat1);
		double p2 = Math.toRadians(lat2);
		double dl = Math.toRadians(lon2 - lon1);
		double y = Math.sin(dl) * Math.cos(p2);
		double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
		return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
	}

	/** 保留两位小数 */
	public static String getFormatMinDigits(double d) {
		// Locale.US fixes the decimal mark as '.' whatever the device locale is; for example, 2.5
		// gives "2.50".
		return String.format(Locale.US, "%.2f", d);
	}

	public static String getLocVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log4Trace.show(e);
			// On failure this returns an empty string, which UpdateManager treats as older than
			// any server version.
			return "";
		}
	}

	/** 图片的 EXIF 旋转角度：0/90/180/270 */
	public static int getRota(File file) {
		try {
			int o = new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (o) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				// Flipped or transposed orientations also land here and report 0.
				return 0;
			}
		} catch (Exception e) {
			Log4Trace.show(e);
			// An unreadable file reports 0 rather than throwing.
			return 0;
		}
	}

	public static void playAudio(Context context, int rawRes) {
		MediaPlayer mp = MediaPlayer.create(context, rawRes);
		// create returns null when the resource cannot be prepared, and in that case nothing
		// plays.
		if (mp == null) {
			return;
		}
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				// Each player releases itself when playback ends, so callers do not need to keep a
				// reference.
				player.release();
			}
		});
		mp.start();
	}

	public static void clearBitmap(Bitmap bitmap) {
		// Skipping bitmaps that are already recycled makes repeated calls harmless.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/** 释放 ImageView 上的图片 */
	public static void releaseImageViewResouce(ImageView imageView) {
		if (imageView == null) {
			return;
		}
		Drawable drawable = imageView.getDrawable();
		// The drawable is detached before its bitmap is recycled, so the view never draws a
		// recycled bitmap. Any other holder of that bitmap loses it too.
		imageView.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			clearBitmap(((BitmapDrawable) drawable).getBitmap());
		}
	}

	/** 把 assets 里的文件复制到 destPath */
	public static void copyAssetsToSdcard(Context context, String asset, String destPath) {
		try {
			InputStream in = context.getAssets().open(asset);
			try {
				copy(in, new File(destPath));
			} finally {
				// Closing in finally releases the asset stream even when the copy fails;
				// IOExceptions are only logged.
				in.close();
			}
		} catch (IOException e) {
			Log4Trace.show(e);
		}
	}

	public static void copyFile(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		try {
			copy(in, dst);
		} finally {
			in.close();
		}
	}

	private static void copy(InputStream in, File dst) throws IOException {
		if (dst.getParentFile() != null) {
			// Parent directories are created first, and an existing target file is truncated and
			// overwritten.
			dst.getParentFile().mkdirs();
		}
		OutputStream out = new FileOutputStream(dst);
		try {
			// The data is copied in 8 KB chunks until read returns -1.
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			out.close();
		}
	}

	/** 压缩图片（最长边不超过 LOW_IMAGE_MAX）另存为 JPEG，src 可以等于 dst */
	public static void saveLowImage(String src, String dst, int quality) {
		// This decodes in two passes: first the bounds only, then a subsampled decode of the
		// pixels.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(src, opts);
		int sample = 1;
		// The sample doubles while the longest side divided by it is still above 1280. For
		// example, 4000x3000 tries 4000, then 2000, then 1000, and settles on 4. A failed bounds
		// decode leaves the sizes at -1, so the sample stays 1 and the second decode returns null.
		while (Math.max(opts.outWidth, opts.outHeight) / sample > LOW_IMAGE_MAX) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		// The whole bitmap is in memory before dst is opened, which is why src and dst may be the
		// same path.
		Bitmap bitmap = BitmapFactory.decodeFile(src, opts);
		if (bitmap == null) {
			Log4Trace.show("saveLowImage: cannot decode " + src);
			return;
		}
		try {
			File file = new File(dst);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			OutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log4Trace.show(e);
		} finally {
			// After a successful decode, the bitmap is recycled on every path, including a failed
			// write.
			bitmap.recycle();
		}
	}

	/** 调用系统裁剪，结果写到 dst（调用者在 onResume 里检查 dst 是否存在） */
	public static void useSystemCrop(Context context, String src, String dst, int outW, double ratio, int reqCode) {
		// The output height is the width times the ratio, truncated; for example, 600 and 0.75
		// give 450. The same pair also sets the aspect ratio.
		int outH = (int) (outW * ratio);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(src)), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", outW);
		intent.putExtra("aspectY", outH);
		intent.putExtra("outputX", outW);
		intent.putExtra("outputY", outH);
		intent.putExtra("scale", true);
		// With return-data false and EXTRA_OUTPUT set, the crop is written to dst instead of being
		// returned in the result Intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dst)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		try {
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, reqCode);
			} else {
				// Starting from a context that is not an Activity needs NEW_TASK, and no result
				// then comes back to onActivityResult, so the caller checks dst later.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
			// When no app handles the crop action, the user gets a toast instead of a crash.
			toast(context, "没有可用的裁剪程序");
		} catch (RuntimeException e) {
			Log4Trace.show(e);
		}
	}

	/** 删除文件或整个目录 */
	public void deleteFile(File file) {
		// Deletion is depth-first: children go before their directory, because a directory can
		// only be deleted once it is empty. The boolean result of delete is ignored, so failures
		// pass silently.
		if (file == null || !file.exists()) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}

	/** 把 fg 画到 bg 上（拉伸到 bg 的大小），返回新的图片 */
	public Bitmap toConformBitmap(Bitmap bg, Bitmap fg) {
		if (bg == null) {
			return null;
		}
		// The result is a new ARGB_8888 bitmap the size of bg. Neither input is changed, and the
		// caller owns the result.
		Bitmap result = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(bg, 0, 0, null);
		if (fg != null) {
			// The null source rect takes all of fg, and the destination rect stretches it over the
			// whole of bg.
			canvas.drawBitmap(fg, null, new Rect(0, 0, bg.getWidth(), bg.getHeight()), null);
		}
		return result;
	}
}
