/*
 * A person listed in the secret-date section: date id, user id, distance, head image, name, sex
 * and a scoring flag. All are strings with empty defaults and getters only.
 */
package com.qh.half.model;

import java.io.Serializable;

// 密约的美人
public class SecretBeauData implements Serializable {
	public String beau_id = "";
	public String distance = "";
	public String head = "";
	/**
	 * The scoring flag is a string, so compare it as text rather than as a boolean.
	 */
	public String is_score = "";
	public String name = "";
	public String sex = "";
	public String user_id = "";

	public String getBeau_id() {
		return beau_id;
	}

	public String getDistance() {
		return distance;
	}

	public String getHead() {
		return head;
	}

	public String getIs_score() {
		return is_score;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getUser_id() {
		return user_id;
	}

}
