/*
 * One landmark visitor, with head image and user id, both empty by default.
 */
package com.qh.half.model;

import java.io.Serializable;

// 来过地标的人
public class CameData implements Serializable {
	public String head = "";
	public String user_id = "";

	public String getHead() {
		return head;
	}

	public String getUser_id() {
		return user_id;
	}

}
