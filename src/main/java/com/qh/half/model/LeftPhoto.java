/*
 * Main post record: a left photo with its comments and right photos. It holds ids, URL, shape,
 * time, address, owner, vote and collection state, plus nested lists of LeftComment and
 * RightPhoto. Lists and strings start empty, except left_photo_notes, which starts null. page and
 * showMore hold each item's paging and expand state, starting at 0 and false. Setters cover
 * collection, vote result, vote count, page and the right photo list, among others.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 左图，一条半图的主体
public class LeftPhoto implements Serializable {
	public ArrayList<LeftComment> left_comment = new ArrayList<LeftComment>();
	/**
	 * A separate string from left_comment's size; nothing here keeps the two in step.
	 */
	public String left_comment_count = "";
	public String left_photo_address = "";
	public String left_photo_collection = "";
	public String left_photo_id = "";
	// 没有注释时为null，不显示注释
	public String left_photo_notes;
	public String left_photo_shape = "";
	public String left_photo_time2 = "";
	public String left_photo_URL = "";
	public String left_photo_user_head = "";
	public String left_photo_user_name = "";
	public String left_photo_userID = "";
	public String left_photo_vote_result = "";
	/**
	 * Vote count kept as text and changed through setLeft_vote_cout; it has no getter.
	 */
	public String left_vote_cout = "";
	/**
	 * Defaults to 0, unlike the adapters' page counters, which start at 1.
	 */
	public int page;
	/**
	 * getRight_photo returns this same list, and setRight_photo swaps in the caller's list without
	 * copying it.
	 */
	public ArrayList<RightPhoto> right_photo = new ArrayList<RightPhoto>();
	/**
	 * Has a setter but no getter, so readers use the field directly.
	 */
	public boolean showMore;

	public String getLeft_photo_collection() {
		return left_photo_collection;
	}

	public void setLeft_photo_collection(String left_photo_collection) {
		this.left_photo_collection = left_photo_collection;
	}

	public String getLeft_photo_id() {
		return left_photo_id;
	}

	public void setLeft_photo_id(String left_photo_id) {
		this.left_photo_id = left_photo_id;
	}

	public String getLeft_photo_notes() {
		return left_photo_notes;
	}

	public String getLeft_photo_shape() {
		return left_photo_shape;
	}

	public void setLeft_photo_shape(String left_photo_shape) {
		this.left_photo_shape = left_photo_shape;
	}

	public String getLeft_photo_time2() {
		return left_photo_time2;
	}

	public String getLeft_photo_URL() {
		return left_photo_URL;
	}

	public void setLeft_photo_URL(String left_photo_URL) {
		this.left_photo_URL = left_photo_URL;
	}

	public String getLeft_photo_userID() {
		return left_photo_userID;
	}

	public void setLeft_photo_userID(String left_photo_userID) {
		this.left_photo_userID = left_photo_userID;
	}

	public void setLeft_photo_vote_result(String left_photo_vote_result) {
		this.left_photo_vote_result = left_photo_vote_result;
	}

	public void setLeft_vote_cout(String left_vote_cout) {
		this.left_vote_cout = left_vote_cout;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public ArrayList<RightPhoto> getRight_photo() {
		return right_photo;
	}

	public void setRight_photo(ArrayList<RightPhoto> right_photo) {
		this.right_photo = right_photo;
	}

	public void setShowMore(boolean showMore) {
		this.showMore = showMore;
	}

}
