/*
 * Follower record: relation, head image, id, name and signature. Only the relation has a setter,
 * and search_userID has no getter, so it is read directly.
 */
package com.qh.half.model;

import java.io.Serializable;

// 我的粉丝
public class SearchMyFansData implements Serializable {
	public String search_relations = "";
	public String search_userHD = "";
	public String search_userID = "";
	public String search_userName = "";
	public String search_userSig = "";

	public void setSearch_relations(String search_relations) {
		this.search_relations = search_relations;
	}

	public String getSearch_userHD() {
		return search_userHD;
	}

	public String getSearch_userName() {
		return search_userName;
	}

	public String getSearch_userSig() {
		return search_userSig;
	}

}
