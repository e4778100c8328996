/*
 * Couple search result: account number, head image, couple id, name, and two state strings for the
 * couple state and the request state. show_title is the only field with a setter and starts false.
 */
package com.qh.half.model;

import java.io.Serializable;

// 搜索情侣
public class LoversData implements Serializable {
	public String account_num = "";
	/**
	 * The two state fields are separate strings, and nothing here defines their values.
	 */
	public String apply_lovers_state = "";
	public String head = "";
	public String lovers_id = "";
	public String lovers_state = "";
	public String name = "";
	public boolean show_title;

	public String getAccount_num() {
		return account_num;
	}

	public String getApply_lovers_state() {
		return apply_lovers_state;
	}

	public String getHead() {
		return head;
	}

	public String getLovers_id() {
		return lovers_id;
	}

	public String getLovers_state() {
		return lovers_state;
	}

	public String getName() {
		return name;
	}

	public boolean isShow_title() {
		return show_title;
	}

	public void setShow_title(boolean show_title) {
		this.show_title = show_title;
	}

}
