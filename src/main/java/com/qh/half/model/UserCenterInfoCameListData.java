/*
 * Serializable visitor entry that holds only an avatar URL and a user id, both starting as "".
 */
package com.qh.half.model;

import java.io.Serializable;

// 谁来过的人
public class UserCenterInfoCameListData implements Serializable {
	public String head = "";
	public String user_id = "";

	public String getHead() {
		return head;
	}

	public String getUser_id() {
		return user_id;
	}

}
