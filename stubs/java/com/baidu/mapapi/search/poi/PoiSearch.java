// Working replacement for Baidu map SDK PoiSearch (com.baidu.mapapi.search.poi): searches the small place list that
// ships in stubs/ (system property "baidu.places", else stubs/baidu_places.txt; lines uid|name|city|lat|lng|address)
// by keyword (substring of name or address), city, and radius (DistanceUtil). The result is delivered later on the
// main looper, like the real asynchronous search; RESULT_NOT_FOUND when nothing matches.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo poi : places()) {
			if (sameCity(poi.city, option.city) && matches(poi, option.keyword)) {
				found.add(poi);
			}
		}
		deliver(page(found, option.pageNum, option.pageCapacity));
		// Always true here; Baidu's SDK returns whether the search request could be sent.
		return true;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		final LatLng center = option.location;
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		if (center != null) {
			for (PoiInfo poi : places()) {
				if (matches(poi, option.keyword) && DistanceUtil.getDistance(center, poi.location) <= option.radius) {
					found.add(poi);
				}
			}
			Collections.sort(found, new Comparator<PoiInfo>() {
				@Override
				public int compare(PoiInfo a, PoiInfo b) {
					return Double.compare(DistanceUtil.getDistance(center, a.location),
							DistanceUtil.getDistance(center, b.location));
				}
			});
		}
		deliver(page(found, option.pageNum, option.pageCapacity));
		// Always true here, even with no location, unlike Baidu's SDK, where the result tells
		// whether the request went out.
		return true;
	}

	private void deliver(final List<PoiInfo> found) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(new PoiResult(found));
				}
			}
		});
	}

	private static List<PoiInfo> page(List<PoiInfo> all, int pageNum, int pageCapacity) {
		int from = Math.min(all.size(), pageNum * pageCapacity);
		return new ArrayList<PoiInfo>(all.subList(from, Math.min(all.size(), from + pageCapacity)));
	}

	private static boolean matches(PoiInfo poi, String keyword) {
		return keyword == null || keyword.length() == 0 || poi.name.contains(keyword)
				|| (poi.address != null && poi.address.contains(keyword));
	}

	/** "北京" and "北京市" name the same city. */
	private static boolean sameCity(String poiCity, String city) {
		return city == null || city.length() == 0 || poiCity.contains(city) || city.contains(poiCity);
	}

	private static List<PoiInfo> places() {
		String path = System.getProperty("baidu.places", "stubs/baidu_places.txt");
		List<PoiInfo> places = new ArrayList<PoiInfo>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					String[] f = line.trim().split("\\|");
					if (line.startsWith("#") || f.length < 5) {
						continue;
					}
					PoiInfo poi = new PoiInfo();
					poi.uid = f[0];
					poi.name = f[1];
					poi.city = f[2];
					poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
					poi.address = f.length > 5 ? f[5] : "";
					places.add(poi);
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("PoiSearch", "no stand-in place list: " + path + " (" + e + ")");
		}
		return places;
	}
}
