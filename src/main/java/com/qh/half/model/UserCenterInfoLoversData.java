/*
 * Serializable couple card for the personal center, with a left user and a right user plus shared
 * couple values. Every field is a String that starts as "", with a getter and no setter.
 */
package com.qh.half.model;

import java.io.Serializable;

// 个人中心的情侣
public class UserCenterInfoLoversData implements Serializable {
	/**
	 * The left user has only a head and a name, while the right user also has right_user_id. Code
	 * that needs the left user's id cannot get it from this object.
	 */
	public String left_user_head = "";
	public String left_user_name = "";
	public String love_index = "";
	public String lovers_id = "";
	public String lovers_profile = "";
	public String lovers_state = "";
	public String rank = "";
	public String right_user_head = "";
	public String right_user_id = "";
	public String right_user_name = "";
	public String view_num = "";

	public String getLeft_user_head() {
		return left_user_head;
	}

	public String getLeft_user_name() {
		return left_user_name;
	}

	public String getLove_index() {
		return love_index;
	}

	public String getLovers_id() {
		return lovers_id;
	}

	public String getLovers_profile() {
		return lovers_profile;
	}

	public String getLovers_state() {
		return lovers_state;
	}

	public String getRank() {
		return rank;
	}

	public String getRight_user_head() {
		return right_user_head;
	}

	public String getRight_user_id() {
		return right_user_id;
	}

	public String getRight_user_name() {
		return right_user_name;
	}

	public String getView_num() {
		return view_num;
	}

}
