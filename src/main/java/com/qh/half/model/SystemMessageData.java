/*
 * Serializable system-message record made of seven public String fields, each starting as "" and
 * each exposed by a getter. None has a setter, so code that changes a message must write the
 * public fields directly.
 */
package com.qh.half.model;

import java.io.Serializable;

// 系统消息
public class SystemMessageData implements Serializable {
	public String api = "";
	public String class_id = "";
	public String content = "";
	public String link = "";
	public String link_key = "";
	public String theme_id = "";
	public String time = "";

	public String getApi() {
		return api;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getContent() {
		return content;
	}

	public String getLink() {
		return link;
	}

	public String getLink_key() {
		return link_key;
	}

	public String getTheme_id() {
		return theme_id;
	}

	public String getTime() {
		return time;
	}

}
