/*
 * Serializable region tree node: an id, a name and child nodes of the same type in sub. AreaWheel
 * fills a list of these from region.json, with cities nested in each province's sub list.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 国家或省市
public class WheelData implements Serializable {
	public String id = "";
	public String name = "";
	/**
	 * sub starts empty, so a leaf node has an empty list rather than null. Code walking the tree
	 * can call getSub().size() without a null check.
	 */
	public ArrayList<WheelData> sub = new ArrayList<WheelData>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<WheelData> getSub() {
		return sub;
	}

}
