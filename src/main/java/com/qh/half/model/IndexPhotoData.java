/*
 * Home-page item shared by banners, grid cells and rewards. It holds name, photo, photo count,
 * description, state, class id, a content flag, and an api name and url. All fields default to
 * empty except theme_id, which is null when absent and must be checked before use.
 */
package com.qh.half.model;

import java.io.Serializable;

// 首页的banner、格子和悬赏
public class IndexPhotoData implements Serializable {
	public String active_state = "";
	public String api = "";
	/**
	 * Kept exactly as received; nothing here builds or checks the api or url values.
	 */
	public String api_url = "";
	public String class_id = "";
	public String descrip = "";
	public String is_content = "";
	public String name = "";
	public String photo = "";
	public String photo_num = "";
	// 没有主题id时为null，点击进悬赏
	public String theme_id;

	public String getActive_state() {
		return active_state;
	}

	public String getApi() {
		return api;
	}

	public String getApi_url() {
		return api_url;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getDescrip() {
		return descrip;
	}

	public String getIs_content() {
		return is_content;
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
