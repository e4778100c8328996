/*
 * A right photo attached to a LeftPhoto: id, URL, notes, time, address, uploader head image, name
 * and id, and vote result. All are strings defaulting to empty. Its notes start empty, whereas a
 * LeftPhoto's notes start null.
 */
package com.qh.half.model;

import java.io.Serializable;

// 右图
public class RightPhoto implements Serializable {
	public String right_photo_address = "";
	public String right_photo_id = "";
	public String right_photo_notes = "";
	public String right_photo_time2 = "";
	public String right_photo_URL = "";
	public String right_photo_user_head = "";
	public String right_photo_user_name = "";
	public String right_photo_userID = "";
	/**
	 * Has a setter but no getter, so readers use the field directly.
	 */
	public String right_photo_vote_result = "";

	public String getRight_photo_address() {
		return right_photo_address;
	}

	public String getRight_photo_id() {
		return right_photo_id;
	}

	public String getRight_photo_notes() {
		return right_photo_notes;
	}

	public String getRight_photo_time2() {
		return right_photo_time2;
	}

	public String getRight_photo_URL() {
		return right_photo_URL;
	}

	public String getRight_photo_user_head() {
		return right_photo_user_head;
	}

	public String getRight_photo_user_name() {
		return right_photo_user_name;
	}

	public String getRight_photo_userID() {
		return right_photo_userID;
	}

	public void setRight_photo_vote_result(String right_photo_vote_result) {
		this.right_photo_vote_result = right_photo_vote_result;
	}

}
