/*
 * Image search hit with a full picture address and a thumbnail address, both empty by default.
 */
package com.qh.half.model;

import java.io.Serializable;

// 搜索到的图片
public class SearchPicData implements Serializable {
	public String pic = "";
	public String thumb_pic = "";

	public String getPic() {
		return pic;
	}

	public String getThumb_pic() {
		return thumb_pic;
	}

}
