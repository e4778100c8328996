/*
 * Serializable account block in the header of the personal center. It is one half of
 * UserCenterHeadData, next to the albums list. All thirteen fields are Strings that start as "",
 * including values that look like counts.
 */
package com.qh.half.model;

import java.io.Serializable;

// 个人中心头部的账号信息
public class UserCenterHeadAccountData implements Serializable {
	public String account_allvote = "";
	/**
	 * The counts and the distance are stored as text. Arithmetic or numeric comparison needs
	 * parsing first, and parsing an unset value ("") throws NumberFormatException.
	 */
	public String account_attention_count = "";
	public String account_bg = "";
	public String account_distance = "";
	public String account_fans_count = "";
	public String account_head = "";
	public String account_id = "";
	public String account_name = "";
	public String account_num = "";
	public String account_relations = "";
	public String account_sex = "";
	public String account_signature = "";
	public String is_new_fans = "";

	public String getAccount_allvote() {
		return account_allvote;
	}

	public String getAccount_attention_count() {
		return account_attention_count;
	}

	public String getAccount_bg() {
		return account_bg;
	}

	public String getAccount_distance() {
		return account_distance;
	}

	public String getAccount_fans_count() {
		return account_fans_count;
	}

	public String getAccount_head() {
		return account_head;
	}

	public String getAccount_id() {
		return account_id;
	}

	public String getAccount_name() {
		return account_name;
	}

	public String getAccount_num() {
		return account_num;
	}

	public String getAccount_relations() {
		return account_relations;
	}

	/**
	 * account_relations is the only field here with a setter. Every other field can be changed
	 * only through its public field.
	 */
	public void setAccount_relations(String account_relations) {
		this.account_relations = account_relations;
	}

	public String getAccount_sex() {
		return account_sex;
	}

	public String getAccount_signature() {
		return account_signature;
	}

	public String getIs_new_fans() {
		return is_new_fans;
	}

}
