/*
 * A reward item: state, name, photo, photo count and theme id. Unlike IndexPhotoData, theme_id
 * here defaults to an empty string rather than null.
 */
package com.qh.half.model;

import java.io.Serializable;

// 悬赏
public class RewardsData implements Serializable {
	public String active_state = "";
	public String name = "";
	public String photo = "";
	public String photo_num = "";
	public String theme_id = "";

	public String getActive_state() {
		return active_state;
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

	public String getTheme_id() {
		return theme_id;
	}

}
