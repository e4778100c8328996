/*
 * Serializable block of LBS tags at the bottom of the personal center: a show flag plus a list of
 * tag names. The list is created up front. The flag is text and has the only setter in the class.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 个人中心最下面的lbs标签
public class UserCenterLbstagData implements Serializable {
	public String is_show = "";
	public ArrayList<UserCenterLbstagListData> list = new ArrayList<UserCenterLbstagListData>();

	public String getIs_show() {
		return is_show;
	}

	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}

	public ArrayList<UserCenterLbstagListData> getList() {
		return list;
	}

}
