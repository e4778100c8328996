/*
 * Collects POI search results into the activity's shared results list. Each hit that has a
 * location becomes a SearchBuildMarkData, with its distance from currentLatLng truncated to a
 * whole number. A user keyword search shows the list at once; otherwise runNextSearch is called,
 * and later results keep adding to the same list.
 */
package unnamed;

import android.plus.SM;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.qh.half.activity.v3.SearchBuildMarkActivity;
import com.qh.half.adapter.SearchBuildMarkAdapter;
import com.qh.half.model.SearchBuildMarkData;

public class SearchBuildMarkPoiListener implements OnGetPoiSearchResultListener {

	final SearchBuildMarkActivity activity;

	public SearchBuildMarkPoiListener(SearchBuildMarkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// 获取POI检索结果(成功检索到结果)
		if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND || (poiResult.getAllPoi() == null || poiResult.getAllPoi().size() == 0)) {// 未找到结果
			// An empty or missing result still reaches the step below, so the chain goes on and a
			// keyword search still redraws its list.
			if (SearchBuildMarkActivity.isSearchRequested(activity)) {
				SM.toast(activity.context, "此关键字无搜索结果");
			}
		} else {
			SM.goneKeyboard(activity.searchInput);
			// 匹配结果
			for (PoiInfo item : poiResult.getAllPoi()) {// 遍历检索结果
				// Entries without a location are skipped, because both the coordinates and the
				// distance need it.
				if (item != null && item.location != null) {
					// 组装实体
					SearchBuildMarkData data = new SearchBuildMarkData();
					data.setId(item.uid);
					data.setName(item.name);
					data.setLongitude(String.valueOf(item.location.longitude));
					data.setLatitude(String.valueOf(item.location.latitude));
					// The int cast drops the fraction, so a distance of 1234.9 is stored as
					// "1234".
					data.setDistance(String.valueOf((int) DistanceUtil.getDistance(activity.currentLatLng, item.location)));
					data.setCity(item.city);
					activity.results.add(data);
				}
			}
		}

		if (SearchBuildMarkActivity.isSearchRequested(activity)) {
			// 渲染结果
			activity.secondTipView.setText("“" + String.valueOf(activity.searchInput.getText()).trim() + "”的搜索结果");
			activity.secondListView.setAdapter(new SearchBuildMarkAdapter(activity.context, activity.results));
		} else {
			// 下一发检索
			activity.runNextSearch();
		}
	}

	/**
	 * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
	 */
	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
	}
}
