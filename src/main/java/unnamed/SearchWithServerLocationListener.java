/*
 * Starts a server-side place search once a location fix arrives. It keeps the newest non-null fix,
 * so a null fix leaves the previous one in place, and stops the location client. If a fix is
 * known, it shows the city and loads page 1.
 */
package unnamed;

import android.plus.SM;

import com.baidu.location.BDLocation;
import com.qh.half.HalfApplication;
import com.qh.half.activity.v3.SearchBuildMarkWithServerActivity;

public class SearchWithServerLocationListener implements HalfApplication.LocationListener {

	final SearchBuildMarkWithServerActivity activity;

	public SearchWithServerLocationListener(SearchBuildMarkWithServerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void locationCallBack(BDLocation location) {
		if (location != null) {
			activity.location = location;
		}

		SearchBuildMarkWithServerActivity.getLocationClient(activity).stop();

		if (activity.location != null) {
			SM.toast(activity.context, "正在搜索附近地点，请稍后...");
			activity.cityView.setText(activity.location.getCity());
			activity.adapter.setPage(1);
			activity.LoadData();
		}
	}

}
