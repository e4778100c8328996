/*
 * Serializable LBS tag that carries only its display name.
 */
package com.qh.half.model;

import java.io.Serializable;

// lbs标签
public class UserCenterLbstagListData implements Serializable {
	public String name = "";

	public String getName() {
		return name;
	}

}
