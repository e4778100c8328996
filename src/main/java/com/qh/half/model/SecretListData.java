/*
 * Serializable row of the 密约 list, one object per entry. All twelve fields are public Strings that
 * start as "". Every field except beau_apply_id has a getter.
 */
package com.qh.half.model;

import java.io.Serializable;

// 密约列表
public class SecretListData implements Serializable {
	public String beau_apply_id = "";
	public String creative = "";
	public String distance = "";
	public String fulfill = "";
	public String head = "";
	public String impression = "";
	public String join_name = "";
	public String sex = "";
	public String signature = "";
	public String time = "";
	public String user_id = "";
	public String velocity = "";

	/**
	 * beau_apply_id is the only field here with a setter and the only one with no getter, so it is
	 * read through the public field.
	 */
	public void setBeau_apply_id(String beau_apply_id) {
		this.beau_apply_id = beau_apply_id;
	}

	public String getCreative() {
		return creative;
	}

	public String getDistance() {
		return distance;
	}

	public String getFulfill() {
		return fulfill;
	}

	public String getHead() {
		return head;
	}

	public String getImpression() {
		return impression;
	}

	public String getJoin_name() {
		return join_name;
	}

	public String getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	public String getTime() {
		return time;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVelocity() {
		return velocity;
	}

}
