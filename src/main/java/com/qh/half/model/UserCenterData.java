/*
 * Serializable container for the user center reply, split into head, info and lbs tag parts. Each
 * part is created at construction, so getters return an object before any setter runs, unless null
 * is set.
 */
package com.qh.half.model;

import java.io.Serializable;

// 个人中心主页返回的实体类
public class UserCenterData implements Serializable {
	// 个人中心头部
	public UserCenterHeadData head = new UserCenterHeadData();
	// 个人中心资料部分
	public UserCenterInfoData info = new UserCenterInfoData();
	// 最下面的lbs标签
	public UserCenterLbstagData lbstag = new UserCenterLbstagData();

	public UserCenterHeadData getHead() {
		return head;
	}

	public void setHead(UserCenterHeadData head) {
		this.head = head;
	}

	public UserCenterInfoData getInfo() {
		return info;
	}

	public void setInfo(UserCenterInfoData info) {
		this.info = info;
	}

	public UserCenterLbstagData getLbstag() {
		return lbstag;
	}

	public void setLbstag(UserCenterLbstagData lbstag) {
		this.lbstag = lbstag;
	}

}
