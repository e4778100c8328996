/*
 * Serializable landmark record. It has text fields for location, description, counts and images,
 * plus two nested lists: visitors (CameData) and photos (LeftPhoto). Strings start empty and lists
 * start empty, so callers can loop over came and list without null checks. show_title is the only
 * field with a setter and starts false.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 地标数据
public class BuildMarkData implements Serializable {
	public String area = "";
	public String bdnum = "";
	/**
	 * getCame returns this same list, so changes made through the getter change the record.
	 */
	public ArrayList<CameData> came = new ArrayList<CameData>();
	/**
	 * came_num, photo_num, view_num and vote_num are strings and need parsing before arithmetic.
	 */
	public String came_num = "";
	public String city = "";
	public String content = "";
	public String distance = "";
	public String icon = "";
	public String id = "";
	public ArrayList<LeftPhoto> list = new ArrayList<LeftPhoto>();
	public String name = "";
	/**
	 * This is the image the city carousel adapter loads for each landmark page.
	 */
	public String photo = "";
	public String photo_num = "";
	public boolean show_title;
	public String view_num = "";
	public String vote_num = "";

	public String getArea() {
		return area;
	}

	public String getBdnum() {
		return bdnum;
	}

	public ArrayList<CameData> getCame() {
		return came;
	}

	public String getCame_num() {
		return came_num;
	}

	public String getCity() {
		return city;
	}

	public String getContent() {
		return content;
	}

	public String getDistance() {
		return distance;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public ArrayList<LeftPhoto> getList() {
		return list;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPhoto_num() {
		return photo_num;
	}

	public boolean isShow_title() {
		return show_title;
	}

	public void setShow_title(boolean show_title) {
		this.show_title = show_title;
	}

	public String getView_num() {
		return view_num;
	}

	public String getVote_num() {
		return vote_num;
	}

}
