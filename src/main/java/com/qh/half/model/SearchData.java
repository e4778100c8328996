/*
 * A searched user: head image, id, name and signature, public fields with empty defaults and no
 * accessors.
 */
package com.qh.half.model;

import java.io.Serializable;

// 搜索到的用户
public class SearchData implements Serializable {
	public String search_userHD = "";
	public String search_userID = "";
	public String search_userName = "";
	public String search_userSig = "";

}
