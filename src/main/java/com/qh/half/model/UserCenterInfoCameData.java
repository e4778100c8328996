/*
 * Serializable "who came" section of the personal center: a count, a title and a list of visitors.
 * The count is text, so it can disagree with list.size() and must be parsed before any arithmetic.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 个人中心的谁来过
public class UserCenterInfoCameData implements Serializable {
	public String came_num = "";
	public ArrayList<UserCenterInfoCameListData> list = new ArrayList<UserCenterInfoCameListData>();
	public String title = "";

	public String getCame_num() {
		return came_num;
	}

	public ArrayList<UserCenterInfoCameListData> getList() {
		return list;
	}

	public String getTitle() {
		return title;
	}

}
