/*
 * Serializable record of the landmark picked for an upload: number, city, coordinates and name.
 * All are strings defaulting to empty, with getters only.
 */
package com.qh.half.model;

import java.io.Serializable;

// 上传时选中的地标
public class BuildMarkSelectedData implements Serializable {
	public String lbstag_bdnum = "";
	public String lbstag_city = "";
	/**
	 * Coordinates are kept as text and must be parsed before use as numbers.
	 */
	public String lbstag_latitude = "";
	public String lbstag_longitude = "";
	public String lbstag_name = "";

	public String getLbstag_bdnum() {
		return lbstag_bdnum;
	}

	public String getLbstag_city() {
		return lbstag_city;
	}

	public String getLbstag_latitude() {
		return lbstag_latitude;
	}

	public String getLbstag_longitude() {
		return lbstag_longitude;
	}

	public String getLbstag_name() {
		return lbstag_name;
	}

}
