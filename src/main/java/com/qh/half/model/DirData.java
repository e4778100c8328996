/*
 * Mutable pair of a local album folder name and a picture path, both empty by default.
 */
package com.qh.half.model;

import java.io.Serializable;

// 本地相册的目录
public class DirData implements Serializable {
	public String dir_name = "";
	public String pic = "";

	public String getDir_name() {
		return dir_name;
	}

	public void setDir_name(String dir_name) {
		this.dir_name = dir_name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

}
