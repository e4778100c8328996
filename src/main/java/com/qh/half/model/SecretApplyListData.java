/*
 * One application in the secret-date list. It holds application and date ids, sender and receiver
 * names and head images, a head image and name, distance, time, and four rating strings: creative,
 * fulfill, impression and velocity. All are strings defaulting to empty, with getters only.
 */
package com.qh.half.model;

import java.io.Serializable;

// 密约的申请列表
public class SecretApplyListData implements Serializable {
	public String beau_apply_id = "";
	public String beau_id = "";
	public String creative = "";
	public String distance = "";
	public String from_head = "";
	public String from_name = "";
	/**
	 * Ratings are text and must be parsed before any numeric comparison.
	 */
	public String fulfill = "";
	public String head = "";
	public String impression = "";
	public String name = "";
	public String time = "";
	public String to_head = "";
	public String to_name = "";
	public String velocity = "";

	public String getBeau_apply_id() {
		return beau_apply_id;
	}

	public String getBeau_id() {
		return beau_id;
	}

	public String getCreative() {
		return creative;
	}

	public String getDistance() {
		return distance;
	}

	public String getFrom_head() {
		return from_head;
	}

	public String getFrom_name() {
		return from_name;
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

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getTo_head() {
		return to_head;
	}

	public String getTo_name() {
		return to_name;
	}

	public String getVelocity() {
		return velocity;
	}

}
