/*
 * Serializable entry for a visitor to the personal center: avatar, name, signature and user id,
 * each a String that starts as "" and has only a getter.
 */
package com.qh.half.model;

import java.io.Serializable;

// 来过个人中心的人
public class UserCameData implements Serializable {
	public String head = "";
	public String name = "";
	public String signature = "";
	public String user_id = "";

	public String getHead() {
		return head;
	}

	public String getName() {
		return name;
	}

	public String getSignature() {
		return signature;
	}

	public String getUser_id() {
		return user_id;
	}

}
