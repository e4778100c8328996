/*
 * Serializable entry in the best-looking couples list. It holds each partner's head image, name
 * and id, the couple's love index and two couple ids. Every field is a string that defaults to
 * empty, so getters never return null.
 */
package com.qh.half.model;

import java.io.Serializable;

// 本周最美情侣
public class BeautifulLoversData implements Serializable {
	public String left_user_head = "";
	public String left_user_name = "";
	public String left_userID = "";
	/**
	 * The love index is text; convert it before comparing or sorting by value.
	 */
	public String love_index = "";
	public String lovers_id = "";
	public String my_lovers_id = "";
	public String right_user_head = "";
	public String right_user_name = "";
	public String right_userID = "";

	public String getLeft_user_head() {
		return left_user_head;
	}

	public String getLeft_user_name() {
		return left_user_name;
	}

	public String getLeft_userID() {
		return left_userID;
	}

	public String getLove_index() {
		return love_index;
	}

	public String getLovers_id() {
		return lovers_id;
	}

	public String getMy_lovers_id() {
		return my_lovers_id;
	}

	public String getRight_user_head() {
		return right_user_head;
	}

	public String getRight_user_name() {
		return right_user_name;
	}

	public String getRight_userID() {
		return right_userID;
	}

}
