/*
 * Startup for the application: initializes the map SDK, push and chat services, then creates a
 * LocationClient whose single listener forwards each fix to whichever LocationListener was set
 * last. The client is registered here but not started.
 */
package com.qh.half;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;

/**
 * 应用入口：初始化百度定位、百度地图检索、极光推送和环信。
 * 定位结果转交给当前界面设置的 LocationListener。
 */
public class HalfApplication extends Application {

	/** 环信昵称，登录环信后会 trim，不能为 null */
	public static String currentUserNick = "";

	public LocationClient locationClient;

	private LocationListener locationListener;

	public interface LocationListener {
		void locationCallBack(BDLocation location);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		JPushInterface.init(this);
		EMChat.getInstance().init(this);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Fixes that arrive while no listener is set are dropped.
				if (locationListener != null) {
					locationListener.locationCallBack(location);
				}
			}
		});
	}

	/** 传 null 取消回调 */
	public void setLocationCallBack(LocationListener listener) {
		this.locationListener = listener;
	}
}
