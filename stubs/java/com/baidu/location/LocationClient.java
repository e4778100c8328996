// Stand-in for Baidu location SDK LocationClient (com.baidu.location). No positioning: start() and requestLocation()
// deliver the one fix set in the stand-in setting, later on the main looper like the real asynchronous client,
// and a failed fix (null, as the app's listeners take it) when it is unset. The setting: system properties baidu.lat,
// baidu.lng, baidu.city, baidu.citycode, baidu.province, baidu.district, each falling back to the same key in the file named by system property
// "baidu.location.config" (default stubs/baidu_location.properties under the working directory).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Properties;

public class LocationClient {

	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		deliverLater();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix again; 0 when asked, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		deliverLater();
		return 0;
	}

	private void deliverLater() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				BDLocation fix = settingFix();// null when unset: a failed fix, which the listeners are told of too
				if (!started) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(fix);
				}
			}
		});
	}

	/** The fix in the setting, or null when latitude or longitude is unset. */
	static BDLocation settingFix() {
		Properties file = new Properties();
		try {
			Reader in = new InputStreamReader(new FileInputStream(
					System.getProperty("baidu.location.config", "stubs/baidu_location.properties")), "UTF-8");
			try {
				file.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// no file: system properties only
		}
		String lat = setting(file, "baidu.lat");
		String lng = setting(file, "baidu.lng");
		if (lat == null || lng == null) {
			return null;
		}
		return new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng), setting(file, "baidu.city"),
				setting(file, "baidu.citycode"), setting(file, "baidu.province"), setting(file, "baidu.district"));
	}

	private static String setting(Properties file, String key) {
		String value = System.getProperty(key);
		if (value == null) {
			value = file.getProperty(key);
		}
		return value == null || value.trim().length() == 0 ? null : value.trim();
	}
}
