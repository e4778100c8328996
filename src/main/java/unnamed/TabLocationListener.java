/*
 * Location callback for TabHostActivity: keeps a non-null fix on the activity, stops the location
 * client, saves longitude, latitude, city code and city name to preferences when a fix exists,
 * then selects the first tab.
 */
package unnamed;

import android.plus.SM;

import com.baidu.location.BDLocation;
import com.qh.half.HalfApplication;
import com.qh.half.R;
import com.qh.half.activity.TabHostActivity;

/**
 * 位置监听器，获取到经纬度等位置信息时后的回调方法。
 */
public class TabLocationListener implements HalfApplication.LocationListener {

	final TabHostActivity activity;

	public TabLocationListener(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void locationCallBack(BDLocation location) {

		// A null result keeps any earlier activity.location, so a previous fix can still be saved
		// below.
		if (location != null) {
			activity.location = location;
		}

		// 不管定位是否成功，都停掉定位。
		TabHostActivity.getLocationClient(activity).stop();

		// 看是否能获取到位置，没位置也先允许进入主界面。
		if (activity.location != null) {

			SM.spSaveString(activity.context2, "user_longitude",
					String.valueOf(activity.location.getLongitude()));
			SM.spSaveString(activity.context2, "user_latitude",
					String.valueOf(activity.location.getLatitude()));
			SM.spSaveString(activity.context2, "user_city_id",
					String.valueOf(activity.location.getCityCode()));

			SM.spSaveString(activity.context2, "user_city_name",
					String.valueOf(activity.location.getCity()));
		}

		// The first tab is opened whether or not a location was found, so startup goes on without
		// one.
		activity.onClick_tab_select(activity.findViewById(R.id.layout_tab_01));

	}

}
