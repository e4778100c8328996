// Stand-in for Baidu location SDK BDLocation (com.baidu.location): one fix, with the getters the app reads.
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final String city;
	private final String cityCode;
	private final String province;
	private final String district;

	/**
	 * Package-private here, so only this package builds a fix; Baidu's SDK gives BDLocation a
	 * public constructor and setters.
	 */
	BDLocation(double latitude, double longitude, String city, String cityCode, String province, String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.cityCode = cityCode;
		this.province = province;
		this.district = district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getProvince() {
		return province;
	}

	public String getDistrict() {
		return district;
	}
}
