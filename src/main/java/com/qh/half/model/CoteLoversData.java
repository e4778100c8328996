/*
 * Serializable header data for a couple's page. It holds each partner's address, head image, name
 * and id, plus the couple id, photo, description, vote flag, and view and vote counts. Every field
 * defaults to an empty string except id. id stays null when the server leaves it out, so getId
 * must be null-checked before use.
 */
package com.qh.half.model;

import java.io.Serializable;

// 情侣小窝头部的数据
public class CoteLoversData implements Serializable {
	public String content = "";
	// 没有id时为null，不能拍照
	public String id;
	/**
	 * A string flag rather than a boolean, so compare it as text.
	 */
	public String is_vote = "";
	public String left_user_address = "";
	public String left_user_head = "";
	public String left_user_name = "";
	public String left_userID = "";
	public String lovers_id = "";
	public String photo = "";
	public String right_user_address = "";
	public String right_user_head = "";
	public String right_user_name = "";
	public String right_userID = "";
	/**
	 * view_num and vote_num are strings and need parsing before arithmetic.
	 */
	public String view_num = "";
	public String vote_num = "";

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getIs_vote() {
		return is_vote;
	}

	public String getLeft_user_address() {
		return left_user_address;
	}

	public String getLeft_user_head() {
		return left_user_head;
	}

	public String getLeft_user_name() {
		return left_user_name;
	}

	public String getLeft_userID() {
		return left_userID;
	}

	public String getLovers_id() {
		return lovers_id;
	}

	public String getPhoto() {
		return photo;
	}

	public String getRight_user_address() {
		return right_user_address;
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

	public String getView_num() {
		return view_num;
	}

	public String getVote_num() {
		return vote_num;
	}

}
