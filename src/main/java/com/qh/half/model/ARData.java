/*
 * Serializable holder for one photo shown in the AR view. It keeps an integer altitude plus the
 * photo's address, distance, id, coordinates, image URL, and the uploader's head image and name.
 * All of these are strings that default to empty.
 */
package com.qh.half.model;

import java.io.Serializable;

// AR实景里显示的照片
public class ARData implements Serializable {
	/**
	 * The only numeric field; it is 0 until set and is also the only field with a setter.
	 */
	public int altitude;
	public String left_photo_address = "";
	public String left_photo_distance = "";
	public String left_photo_id = "";
	/**
	 * Latitude and longitude are kept as text and must be parsed before any distance or angle
	 * maths.
	 */
	public String left_photo_latitude = "";
	public String left_photo_longitude = "";
	public String left_photo_URL = "";
	public String left_photo_user_head = "";
	public String left_photo_user_name = "";

	public int getAltitude() {
		return altitude;
	}

	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}

	public String getLeft_photo_address() {
		return left_photo_address;
	}

	public String getLeft_photo_distance() {
		return left_photo_distance;
	}

	public String getLeft_photo_id() {
		return left_photo_id;
	}

	public String getLeft_photo_latitude() {
		return left_photo_latitude;
	}

	public String getLeft_photo_longitude() {
		return left_photo_longitude;
	}

	public String getLeft_photo_URL() {
		return left_photo_URL;
	}

	public String getLeft_photo_user_head() {
		return left_photo_user_head;
	}

	public String getLeft_photo_user_name() {
		return left_photo_user_name;
	}

}
