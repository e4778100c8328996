// Stand-in for Baidu map SDK PoiInfo (com.baidu.mapapi.search.core): one place of a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
	public String uid;
	public String name;
	public LatLng location;
	public String city;
	public String address;
}
