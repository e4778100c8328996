/*
 * Serializable holder for one pendant group: its id, its name and its list of pendant items. All
 * fields start as empty strings or an empty list, so getters return non-null values unless a
 * setter stores null.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

//头像挂件的品牌，和头像挂件数据
public class CharletData implements Serializable {
	public String pendant_group_id = "";
	public String name = "";
	public ArrayList<CharletListData> list = new ArrayList<CharletListData>();
	public String getPendant_group_id() {
		return pendant_group_id;
	}
	public void setPendant_group_id(String pendant_group_id) {
		this.pendant_group_id = pendant_group_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<CharletListData> getList() {
		return list;
	}
	public void setList(ArrayList<CharletListData> list) {
		this.list = list;
	}
	
	
	
}
