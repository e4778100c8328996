/*
 * Starts a nearby place search once a location fix arrives. It keeps the newest non-null fix and
 * stops the location client. If a fix is known, it shows the city, records the coordinates, starts
 * an empty results list and runs the search chain from step 0.
 */
package unnamed;

import android.plus.SM;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.qh.half.HalfApplication;
import com.qh.half.activity.v3.SearchBuildMarkActivity;
import com.qh.half.model.SearchBuildMarkData;

import java.util.ArrayList;

public class SearchBuildMarkLocationListener implements HalfApplication.LocationListener {

	final SearchBuildMarkActivity activity;

	public SearchBuildMarkLocationListener(SearchBuildMarkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void locationCallBack(BDLocation location) {
		// A null fix keeps the earlier one, so a search can still run from a previous location.
		if (location != null) {
			activity.location = location;
		}

		SearchBuildMarkActivity.getLocationClient(activity).stop();

		if (activity.location != null) {
			SM.toast(activity.context, "正在搜索附近地点，请稍后...");

			activity.cityView.setText(activity.location.getCity());
			activity.currentLatLng = new LatLng(activity.location.getLatitude(), activity.location.getLongitude());

			/** 用于存储搜索结果 **/
			activity.results = new ArrayList<SearchBuildMarkData>();
			/** 初始化查询步骤 **/
			SearchBuildMarkActivity.setSearchStep(activity, 0);

			/** 执行搜索 **/
			activity.runNextSearch();
		}
	}

}
