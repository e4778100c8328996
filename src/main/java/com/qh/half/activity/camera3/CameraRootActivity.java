/*
 * Shows a picked photo in a square preview beside a four-slot half-body layout, taking the photo
 * path, side flag, front flag and slot type (0-3) from the launching intent. onCreate reads the
 * image size, loads the photo into mainImage through AQuery with a RotatedBitmapCallback that
 * receives this activity, then, depending on IS_CREATE_LEFT, either puts the stored left_photo_URL
 * image into one slot or dims the opposite slot via setAlpha. getMainImage lets other classes
 * reach the private preview view.
 */
package com.qh.half.activity.camera3;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.RotatedBitmapCallback;

public class CameraRootActivity extends Activity implements View.OnClickListener {
	/* 右半身照 */
	private ImageView rightImage;
	/* 左半边半身照 */
	private ImageView leftImage;
	/* 上半身照 */
	private ImageView topImage;
	/* 下半身照 */
	private ImageView bottomImage;
	/* 左右半身照横向图 */
	private LinearLayout horLayout;
	/* 上下半身照竖向图 */
	private LinearLayout verLayout;
	/* 展示大图的布局 */
	private RelativeLayout mainLayout;
	/* 图片预览 */
	private ImageView mainImage;
	public Context context = this;
	public String picPath = "";
	private int screenWidth;
	/**
	 * Defaults to true here and in the intent lookup; false means the image stored under
	 * left_photo_URL is loaded into the slot picked by type.
	 */
	boolean isCreateLeft = true;
	/* 对方半身照是否为正面：true为正面，否则为反面 */
	public boolean isFont = false;
	/* 半身照的位置类型(0-3) */
	int type = 0;
	/**
	 * Static accessor that lets other classes holding this activity reach the private preview
	 * ImageView.
	 */
	public static ImageView getMainImage(CameraRootActivity activity) {
		return activity.mainImage;
	}

	/**
	 * Pixel size of the file at picPath, filled in onCreate from a bounds-only decode; both stay 0
	 * when no path was passed.
	 */
	public int picWidth = 0;
	public int picHeight = 0;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_camera_root);

		picPath = getIntent().getStringExtra("path_pic");
		isCreateLeft = getIntent().getBooleanExtra("IS_CREATE_LEFT", true);
		// The intent default here is true, while the field itself starts as false.
		isFont = getIntent().getBooleanExtra("is_font", true);
		type = getIntent().getIntExtra("TYPE", 0);
		screenWidth = SM.getScreenWidth(this);

		rightImage = (ImageView) findViewById(R.id.img_f_right);
		leftImage = (ImageView) findViewById(R.id.img_f_left);
		topImage = (ImageView) findViewById(R.id.img_f_top);
		bottomImage = (ImageView) findViewById(R.id.img_f_bottom);
		/* 左右半身照横向图 */
		horLayout = (LinearLayout) findViewById(R.id.ly_hor);
		/* 上下半身照竖向图 */
		verLayout = (LinearLayout) findViewById(R.id.ly_ver);
		/* 展示大图的布局 */
		mainLayout = (RelativeLayout) findViewById(R.id.rlayout_main);
		/* 图片预览 */
		mainImage = (ImageView) findViewById(R.id.img_main);

		RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		// Sets the preview height to the screen width, so on a 1080-pixel-wide screen the preview
		// is 1080 pixels tall.
		ll.height = screenWidth;
		mainLayout.setLayoutParams(ll);

		// A null, empty or whitespace-only path skips all loading of the main image.
		if (picPath != null && !picPath.trim().equals("")) {
			/* 先获取图片的大小 */
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Bounds-only decode fills outWidth and outHeight without allocating pixels, so the
			// size is known before the real load.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(picPath, opts);
			picWidth = opts.outWidth;
			picHeight = opts.outHeight;
			opts.inJustDecodeBounds = false;
			// Clears AQuery's bitmap memory cache so an image saved at the same path is not served
			// from an older cached copy.
			BitmapAjaxCallback.clearCache();
			// Loads with memory and file caching on, a target width of 640 pixels, R.drawable.err
			// as fallback, and passes the result to RotatedBitmapCallback.
			new AQuery(context).id(mainImage).image(picPath, true, true, 640,
					R.drawable.err, new RotatedBitmapCallback(this));
		}

		if (!isCreateLeft) {
			ImageView imageView = null;
			// Maps type to a slot: 0 left, 1 top, 2 right, 3 bottom; any other value leaves
			// imageView null.
			switch (type) {
			case 0:
				imageView = leftImage;
				break;
			case 1:
				imageView = topImage;
				break;
			case 2:
				imageView = rightImage;
				break;
			case 3:
				imageView = bottomImage;
				break;
			default:
				break;
			}

			// When a beau_task_process_id is stored (anything other than the no_value marker) the
			// full image is shown; otherwise showHalf also receives type.
			if (!SM.spLoadString(context,
					"beau_task_process_id").equals("no_value")) {
				ImageLoadUtil.show(context,
						SM.spLoadString(context, "left_photo_URL"),
						imageView);
			} else {
				ImageLoadUtil.showHalf(context,
						SM.spLoadString(context, "left_photo_URL"),
						imageView, type);
			}

		} else {
			// Dims the slot opposite the one the other branch would fill: 0 dims right, 1 bottom,
			// 2 left, 3 top; other values dim nothing.
			switch (type) {
			case 0:
				setAlpha(rightImage);
				break;
			case 1:
				setAlpha(bottomImage);
				break;
			case 2:
				setAlpha(leftImage);
				break;
			case 3:
				setAlpha(topImage);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Paints the filter_bg colour as background and sets its drawable alpha to 180 of 255, leaving
	 * it partly see-through; any failure is logged instead of thrown.
	 */
	public void setAlpha(ImageView imageView) {
		imageView.setBackgroundResource(R.color.filter_bg);
		try {
			/* 给图片背景设置透明度 */
			Drawable drawable = imageView.getBackground();
			drawable.setAlpha(180);
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

}
