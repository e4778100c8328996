/*
 * Serializable header of a 密约 task, holding the other user's profile fields and several state
 * values. Every field is a String that starts as "", with a getter and no setter.
 */
package com.qh.half.model;

import java.io.Serializable;

// 密约任务的头部
public class TaskHeadSecretData implements Serializable {
	public String beau_state = "";
	public String creative = "";
	public String distance = "";
	public String fulfill = "";
	public String head = "";
	public String impression = "";
	/**
	 * is_chat, is_score and is_ucenter are Strings rather than booleans. Checks on them must
	 * compare text, and an unset value is "" rather than false.
	 */
	public String is_chat = "";
	public String is_score = "";
	public String is_ucenter = "";
	public String name = "";
	public String real_name = "";
	public String sex = "";
	public String user_id = "";
	public String velocity = "";

	public String getBeau_state() {
		return beau_state;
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

	public String getIs_chat() {
		return is_chat;
	}

	public String getIs_score() {
		return is_score;
	}

	public String getIs_ucenter() {
		return is_ucenter;
	}

	public String getName() {
		return name;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getSex() {
		return sex;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVelocity() {
		return velocity;
	}

}
