/*
 * One message entry. It holds the sender's id, name, head image, relation and comment text, plus
 * message time and type, photo shape, and left and right photo ids and URLs. Strings default to
 * empty except left_photo_ID, which stays null when absent. Both photo ids have setters.
 */
package com.qh.half.model;

import java.io.Serializable;

// 消息
public class MessageRes implements Serializable {
	public String from_user_discuss = "";
	public String from_user_head = "";
	public String from_user_id = "";
	public String from_user_name = "";
	public String from_user_relations = "";
	// 没有左图id时为null，详情页据此提示已删除
	public String left_photo_ID;
	public String left_photo_URL = "";
	public String message_time = "";
	/**
	 * message_type and from_user_relations have no getters and are read directly.
	 */
	public String message_type = "";
	public String photo_shape = "";
	/**
	 * Defaults to empty, so a null check on the left id does not cover this one.
	 */
	public String right_photo_ID = "";
	public String right_photo_URL = "";

	public String getFrom_user_discuss() {
		return from_user_discuss;
	}

	public String getFrom_user_head() {
		return from_user_head;
	}

	public String getFrom_user_id() {
		return from_user_id;
	}

	public String getFrom_user_name() {
		return from_user_name;
	}

	public String getLeft_photo_ID() {
		return left_photo_ID;
	}

	public void setLeft_photo_ID(String left_photo_ID) {
		this.left_photo_ID = left_photo_ID;
	}

	public String getLeft_photo_URL() {
		return left_photo_URL;
	}

	public String getMessage_time() {
		return message_time;
	}

	public String getRight_photo_ID() {
		return right_photo_ID;
	}

	public void setRight_photo_ID(String right_photo_ID) {
		this.right_photo_ID = right_photo_ID;
	}

	public String getRight_photo_URL() {
		return right_photo_URL;
	}

}
