/*
 * Topic record for the friend-group section. It holds description, list mode, owner details,
 * photo, photo and view counts, title and two display flags. name and topic_id start null, so
 * callers must null-check both; every other field defaults to an empty string or false. Setters
 * exist only for is_show, list_mode, show_title and title.
 */
package com.qh.half.model;

import java.io.Serializable;

// 闺蜜基友的话题
public class LadyBroData implements Serializable {
	public String descrip = "";
	/**
	 * Both boolean flags default to false until set.
	 */
	public boolean is_show;
	public String list_mode = "";
	// 没有名字时为null，不能拍照
	public String name;
	public String owner_head = "";
	public String owner_id = "";
	public String owner_name = "";
	public String photo = "";
	/**
	 * Counts are strings and need parsing before arithmetic.
	 */
	public String photo_num = "";
	public boolean show_title;
	public String title = "";
	// 没有话题id时为null，不能拍照
	public String topic_id;
	public String view_num = "";

	public String getDescrip() {
		return descrip;
	}

	public boolean isIs_show() {
		return is_show;
	}

	public void setIs_show(boolean is_show) {
		this.is_show = is_show;
	}

	public String getList_mode() {
		return list_mode;
	}

	public void setList_mode(String list_mode) {
		this.list_mode = list_mode;
	}

	public String getName() {
		return name;
	}

	public String getOwner_head() {
		return owner_head;
	}

	public String getOwner_id() {
		return owner_id;
	}

	public String getOwner_name() {
		return owner_name;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTopic_id() {
		return topic_id;
	}

}
