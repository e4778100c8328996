/*
 * Serializable user profile handed to the settings page. All four fields have setters, but only
 * account_sex has a getter, so the head, name and signature are read through the public fields.
 * Each value starts as "".
 */
package com.qh.half.model;

import java.io.Serializable;

// 传给设置页的用户资料
public class UserInfoData implements Serializable {
	public String account_head = "";
	public String account_name = "";
	public String account_sex = "";
	public String account_signature = "";

	public void setAccount_head(String account_head) {
		this.account_head = account_head;
	}

	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}

	public String getAccount_sex() {
		return account_sex;
	}

	public void setAccount_sex(String account_sex) {
		this.account_sex = account_sex;
	}

	public void setAccount_signature(String account_signature) {
		this.account_signature = account_signature;
	}

}
