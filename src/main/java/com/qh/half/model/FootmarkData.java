/*
 * Visitor record with head, id, name and signature, read directly as public fields; search_userID
 * may be null.
 */
package com.qh.half.model;

import java.io.Serializable;

// 足迹（来访者）
public class FootmarkData implements Serializable {
	public String search_userHD = "";
	// 没有用户id时为null，点击不跳转
	public String search_userID;
	public String search_userName = "";
	public String search_userSig = "";

}
