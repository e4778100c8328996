/*
 * Serializable holder for the header of a 密约 item. Each field is a public String that starts as an
 * empty string, not null, so a value that is never assigned still reads as "". Every field has a
 * getter and none has a setter, but the public fields can be written directly.
 */
package com.qh.half.model;

import java.io.Serializable;

// 密约的头部
public class SecretHeadData implements Serializable {
	public String beau_time = "";
	public String creative = "";
	public String fulfill = "";
	public String head = "";
	public String impression = "";
	public String join_name = "";
	public String new_apply = "";
	public String sex = "";
	public String velocity = "";

	public String getBeau_time() {
		return beau_time;
	}

	public String getCreative() {
		return creative;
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

	public String getNew_apply() {
		return new_apply;
	}

	public String getSex() {
		return sex;
	}

	public String getVelocity() {
		return velocity;
	}

}
