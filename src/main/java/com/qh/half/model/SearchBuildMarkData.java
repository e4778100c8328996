/*
 * Landmark search result with city, distance, id, coordinates and name. Every field has a setter,
 * so it can be filled one value at a time. Only distance and name have getters; the rest are read
 * as public fields.
 */
package com.qh.half.model;

import java.io.Serializable;

// 百度地图搜到的地标
public class SearchBuildMarkData implements Serializable {
	public String city = "";
	public String distance = "";
	public String id = "";
	/**
	 * Coordinates are kept as text and must be parsed before any maths.
	 */
	public String latitude = "";
	public String longitude = "";
	public String name = "";

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
