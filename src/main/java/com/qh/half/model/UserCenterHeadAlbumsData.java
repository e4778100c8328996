/*
 * Serializable album photo shown in the personal-center header. The class has a getter and a
 * setter for each field, so adapters can build and change items in place.
 */
package com.qh.half.model;

import java.io.Serializable;

// 个人中心头部的相册
public class UserCenterHeadAlbumsData implements Serializable {
	public String id = "";
	public String photo = "";
	/**
	 * position is the only int field. It starts at 0, so an item whose position was never set
	 * looks like the first slot.
	 */
	public int position;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
