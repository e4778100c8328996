/*
 * Runs the AR screen: it starts Baidu location through the application's shared LocationClient,
 * feeds accelerometer and orientation readings into dataView, and asks arOverlayView to redraw on
 * every sensor event. loadDatas sends the user's coordinates and distanceLevel to half_fun_casual,
 * with ARJsonCallback handling the reply. Public fields such as camera, shareHandler,
 * arOverlayView, dataView, userLatLng and upperLayerLayout are read here but not assigned in this
 * class. Location, wake lock and sensor listeners are released in onPause and taken again in
 * onResume.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.plus.JsonTask;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.qh.half.HalfApplication;
import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.dradaro.arview.DataView2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import unnamed.ARJsonCallback;
import unnamed.ARLocationListener;
import unnamed.ArOverlayView;
import unnamed.CameraPreviewView;
import unnamed.DistanceSeekListener;

public class ARActivity extends Activity implements SensorEventListener,
		View.OnClickListener {

	public Context context = this;

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Sensor orientationSensor;
	private List<Sensor> sensorList;

	public Camera camera;
	public CameraPreviewView shareHandler;
	public ArOverlayView arOverlayView;
	/** AR数据视图 */
	public DataView2 dataView;
	/** 用户地址经纬度 */
	public LatLng userLatLng;
	/** 定位结果 */
	public BDLocation location;

	/** 请求的距离档位：1=近、5=远 */
	public String distanceLevel = "1";

	/** 百度定位SDK的客户端 */
	private LocationClient locationClient;

	public int screenWidth;
	public int screenHeight;
	public RelativeLayout upperLayerLayout;

	/**
	 * Static accessor so classes holding the activity can use its private location client.
	 */
	public static LocationClient getLocationClient(ARActivity activity) {
		return activity.locationClient;
	}

	/** 声明Wakelock，防止系统进入休眠状态 */
	PowerManager.WakeLock wakeLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 配置并启动百度定位 */
		locationClient = ((HalfApplication) getApplication()).locationClient;
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置定位模式
		option.setCoorType("bd09ll");
		// 设置返回值的坐标类型。
		option.setIsNeedAddress(true);
		// 返回的定位结果包含地址信息。
		locationClient.setLocOption(option);
		((HalfApplication) getApplication())
				.setLocationCallBack(new ARLocationListener(this));
		// The callback is registered before start so the listener is in place for the first
		// result.
		locationClient.start();

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Screen-bright wake lock, created here but only acquired in onResume and released in
		// onPause.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		screenHeight = SM.getScreenHeight((Activity) context);
		screenWidth = SM.getScreenWidth((Activity) context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Fallback share when no preview handler exists: the toast is shown on each call, then, if
	 * upperLayerLayout is set, the layout is snapshotted, written to a fixed file on external
	 * storage, and only after that is ARShareActivity opened.
	 */
	public void shareScreenshot() {
		SM.toast(context, "抱歉，背景截图失败");
		if (upperLayerLayout != null) {
			ScreenShot shot = new ScreenShot();
			Bitmap bitmapPic = shot.takeViewShot(upperLayerLayout);
			ScreenShot.saveBitmapToFile(bitmapPic,
					"/sdcard/yiban/images/pic_share_or_save.jpg");
			Intent in = new Intent(context, ARShareActivity.class);
			startActivity(in);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.img_share: {
			// Prefers a photo from the preview handler; without one, falls back to a view
			// screenshot.
			if (shareHandler != null) {
				shareHandler.capturePhoto();
			} else {
				shareScreenshot();
			}
			break;
		}
		case R.id.img_refresh:
			loadDatas();
			break;
		default:
			break;
		}

	}

	/**
	 * Precondition: userLatLng must be set first, since its longitude and latitude are read
	 * directly and sent as decimal strings, e.g. 116.4 becomes "116.4".
	 */
	public void loadDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(context));
		params.put("user_longitude", String.valueOf(userLatLng.longitude));
		params.put("user_latitude", String.valueOf(userLatLng.latitude));
		params.put("distance", distanceLevel);
		// The reply goes to ARJsonCallback, constructed with this activity.
		JsonTask task = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.half_fun_casual, new ARJsonCallback(this), 1,
				"正在搜索...");
		task.asyncJson(params, true);

	}

	@Override
	protected void onDestroy() {
		// Clears the application callback before stopping the shared client, undoing the
		// registration made in onCreate or onResume.
		if (locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		/* 释放定位服务 */
		if (locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
		// Releases the lock acquired in onResume; the two calls must stay paired.
		wakeLock.release();
		sensorManager.unregisterListener(this, accelerometer);
		sensorManager.unregisterListener(this, orientationSensor);
		// Dropped here and fetched again in onResume, so the manager is only held while the screen
		// is in front.
		sensorManager = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		// A fix that had not come when onPause stopped the client is asked for again.
		if (location == null && !locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(new ARLocationListener(this));
			locationClient.start();
		}
		wakeLock.acquire();

		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);

		// get sensors from sensor manager
		sensorList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

		// Takes the first accelerometer the device reports; with none, the field keeps its
		// previous value.
		if (sensorList.size() > 0) {
			accelerometer = sensorList.get(0);
		}

		sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
		if (sensorList.size() > 0) {
			orientationSensor = sensorList.get(0);
		}

		// Both sensors use SENSOR_DELAY_GAME, a faster rate than the default UI delay.
		sensorManager.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, orientationSensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		/* 设置重力感应 */
		if ((event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
				&& dataView != null) {
			dataView.setSensor_z(event.values[2]);
		}

		/* 指南针数值 */
		if ((event.sensor.getType() == Sensor.TYPE_ORIENTATION)
				&& dataView != null) {
			dataView.setSensor_x(event.values[0]);
		}

		if (arOverlayView != null) {
			// postInvalidate may be called from any thread and queues one overlay redraw per
			// sensor event.
			arOverlayView.postInvalidate();
		}

	}

	/**
	 * Static entry so outside classes holding the activity can refresh the private distance bar.
	 */
	public static void updateDistanceBar(ARActivity activity) {
		activity.setupDistanceBar();
	}

	/**
	 * Turns distanceLevel into seek bar progress and label, e.g. "3" gives progress 50 and
	 * "1km-10km"; any value other than "1" to "4" shows 100 and "100km+". Does nothing until
	 * upperLayerLayout is set, and attaches a new DistanceSeekListener on each call.
	 */
	private void setupDistanceBar() {
		if (upperLayerLayout != null) {
			int progress;
			String str;
			if (distanceLevel.equals("1")) {
				progress = 0;
				str = "0-500m";
			} else if (distanceLevel.equals("2")) {
				progress = 25;
				str = "500m-1km";
			} else if (distanceLevel.equals("3")) {
				progress = 50;
				str = "1km-10km";
			} else if (distanceLevel.equals("4")) {
				progress = 75;
				str = "10km-100km";
			} else {
				progress = 100;
				str = "100km+";
			}
			((SeekBar) upperLayerLayout.findViewById(R.id.seekBar))
					.setProgress(progress);
			((TextView) upperLayerLayout.findViewById(R.id.txt_distance))
					.setText(str);

			((SeekBar) upperLayerLayout.findViewById(R.id.seekBar))
					.setOnSeekBarChangeListener(new DistanceSeekListener(this));
		}
	}

}
