/*
 * Runs a camera preview and takes a picture, or takes an image picked elsewhere, then hands the
 * image path to ChoosePicShapeActivity and finishes. The camera is opened in onResume and released
 * in onPause, so camera is null while paused. surfaceCreated attaches the preview if the surface
 * appears after the camera opened. Static accessors expose private fields to listener and callback
 * objects built with this activity. isTaking blocks a second capture until gotoNext or
 * onTakeFailed clears it.
 */
package com.qh.half.activity.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.androidquery.AQuery;
import com.qh.half.R;
import com.qh.half.activity.camera.ChoosePicShapeActivity;
import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.activity.v3.SearchPicActivity;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import unnamed.CameraTipsSeekListener;
import unnamed.ImageDownloadCallback;
import unnamed.TakePictureCallback;
import unnamed.TipsLayoutRunnable;

/**
 * 拍照：用相机拍、从相册选或搜网络图片，选好后去 ChoosePicShapeActivity 选形状。
 * 滑块：左滑到头开闪光灯，停在中间显示相册/搜索，右滑到头拍照。
 */
public class Camera2Activity extends Activity implements View.OnClickListener, SurfaceHolder.Callback {

	public Context context = this;

	private Camera camera;
	private SurfaceHolder holder;
	private View anchorView;// 滑块，提示框对准它
	private View centerView;// 相册和搜索
	private View firstTipsView, secondTipsView, thirdTipsView;
	private int screenWidth;
	/**
	 * Reset to 0 by releaseCamera, because a newly opened camera has had no flash mode set by this
	 * code.
	 */
	private int lightState = 0;// 0 关，1 开
	/**
	 * Stays true while takePicture is pending, so repeated taps or slides do not start a second
	 * capture.
	 */
	private boolean isTaking = false;

	public static Camera getCamera(Camera2Activity a) {
		return a.camera;
	}

	public static View getAnchorView(Camera2Activity a) {
		return a.anchorView;
	}

	public static int getScreenWidth(Camera2Activity a) {
		return a.screenWidth;
	}

	public static int getLightState(Camera2Activity a) {
		return a.lightState;
	}

	/**
	 * Returns true for both GONE and INVISIBLE, that is, whenever the center view is not already
	 * showing.
	 */
	public static boolean canShowCenterView(Camera2Activity a) {
		return a.centerView.getVisibility() != View.VISIBLE;
	}

	public static View getCenterView(Camera2Activity a) {
		return a.centerView;
	}

	public static View getFirstTipsView(Camera2Activity a) {
		return a.firstTipsView;
	}

	public static View getSecondTipsView(Camera2Activity a) {
		return a.secondTipsView;
	}

	public static View getThirdTipsView(Camera2Activity a) {
		return a.thirdTipsView;
	}

	/** 滑到右端：拍照 */
	public static void onSlideToEnd(Camera2Activity a) {
		a.takePhoto();
	}

	/** 没拍成：恢复预览，可以再拍 */
	public static void onTakeFailed(Camera2Activity a) {
		// Clearing the flag and restarting the preview lets takePhoto run again after a failed
		// capture.
		a.isTaking = false;
		a.camera.startPreview();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_camera2);
		// Cached once for the seek listener, which reads it through getScreenWidth.
		screenWidth = SM.getScreenWidth(this);

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		holder = surfaceView.getHolder();
		// The surface may be created after openCamera has run; surfaceCreated handles that order.
		holder.addCallback(this);

		anchorView = findViewById(R.id.seekBar_tips);
		centerView = findViewById(R.id.layout_center);
		firstTipsView = findViewById(R.id.txt_tips_01);
		secondTipsView = findViewById(R.id.txt_tips_02);
		thirdTipsView = findViewById(R.id.txt_tips_03);
		((SeekBar) anchorView).setOnSeekBarChangeListener(new CameraTipsSeekListener(this));

		// 第一次用时显示滑块的说明
		if (!SM.spLoadBoolean(context, "gone_tips")) {
			// Posting defers the tips layout until the anchor view has been laid out, so its
			// position is known.
			anchorView.post(new TipsLayoutRunnable(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		// 从相册或搜索页选好的图片
		String result = SM.spLoadString(context, Utils.search_result);
		// "no_value" marks that nothing is pending. An empty string is treated the same way.
		if (!result.equals("no_value") && !result.equals("")) {
			if (!SM.spLoadBoolean(context, Utils.isWantDownload)) {
				// The stored result is cleared first so that it is not forwarded again on a later
				// resume.
				SM.spSaveString(context, Utils.search_result, "no_value");
				gotoNext(result);
				// Skips openCamera, because gotoNext finishes this activity.
				return;
			}
			// 网络图片先下载，下载好了再去选形状
			Utils.checkHalfPath(context);
			// The download runs in the background. The camera is still opened below, and the
			// callback receives this activity.
			new AQuery(context).download(result, new File(Utils.absolute_filePath_pic_search), new ImageDownloadCallback(this));
		}
		openCamera();
	}

	@Override
	protected void onPause() {
		// The camera is released on every pause so it is not held in the background. onResume
		// opens it again.
		releaseCamera();
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	void openCamera() {
		// Prevents a second Camera.open while a camera is already held.
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			CameraBestSize bestSize = new CameraBestSize();
			// The display is rotated 90 degrees, so the preview width is capped by the screen
			// height, which is the axis it runs along.
			Camera.Size preview = bestSize.getPreviewSize(parameters.getSupportedPreviewSizes(), SM.getScreenHeight(this));
			// Picture width is capped at 1280. For example, from 1920x1080, 1280x720 and 640x480,
			// pick returns 1280x720 if the comparator orders them that way.
			Camera.Size picture = bestSize.getPictureSize(parameters.getSupportedPictureSizes(), 1280);
			// pick returns null only for an empty supported list. In that case the camera's
			// default size is kept.
			if (preview != null) {
				parameters.setPreviewSize(preview.width, preview.height);
			}
			if (picture != null) {
				parameters.setPictureSize(picture.width, picture.height);
			}
			camera.setParameters(parameters);
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			Log4Trace.show(e);
			SM.toast(context, "打开相机失败");
		}
	}

	void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		// Also clears a pending capture, so the next camera session starts able to shoot.
		lightState = 0;
		isTaking = false;
	}

	void takePhoto() {
		// Silently ignored when there is no camera or a capture is already pending.
		if (camera == null || isTaking) {
			return;
		}
		isTaking = true;
		// No shutter or raw callback is passed; only the JPEG callback receives this activity.
		camera.takePicture(null, null, new TakePictureCallback(this));
	}

	/** 闪光灯开关 */
	public void initCarmerLight() {
		if (camera == null) {
			return;
		}
		try {
			Camera.Parameters parameters = camera.getParameters();
			// State 0 turns the torch on and state 1 turns it off. The state flips only after
			// setParameters succeeds, so a failure keeps the old value.
			parameters.setFlashMode(lightState == 0 ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(parameters);
			lightState = lightState == 0 ? 1 : 0;
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	/** 带着图片去选形状 */
	public void gotoNext(String path) {
		// This is the success path for both captured and picked images, so the capture flag is
		// cleared here.
		isTaking = false;
		Intent intent = new Intent(context, ChoosePicShapeActivity.class);
		intent.putExtra("path_pic", path);
		intent.putExtra("IS_CREATE_LEFT", SM.spLoadBoolean(context, Utils.IS_CREATE_LEFT));
		intent.putExtra("is_font", false);
		// parseInt throws if the stored TYPE is not numeric, before any activity is started.
		intent.putExtra("TYPE", Integer.parseInt(SM.spLoadString(context, Utils.TYPE)));
		startActivity(intent);
		// Finishing leaves this page off the back stack after each handoff.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.img_take_photo:
			takePhoto();
			break;
		case R.id.img_light:
			initCarmerLight();
			break;
		case R.id.txt_album:
			// 相册页关闭时会重新打开拍照页
			Intent intent = new Intent(context, AlbumLoadActivity.class);
			intent.putExtra(Utils.special_action, true);
			startActivity(intent);
			// This page finishes, so it is not behind the album page on the back stack.
			finish();
			break;
		case R.id.txt_search:
			// 搜索页关闭时会重新打开拍照页
			startActivity(new Intent(context, SearchPicActivity.class));
			finish();
			break;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// Reattaches the preview to a surface created after openCamera. With no camera, nothing
		// happens, and openCamera binds the holder later.
		try {
			if (camera != null) {
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}
}
