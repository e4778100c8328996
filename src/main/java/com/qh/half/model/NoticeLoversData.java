package com.qh.half.model;

import java.io.Serializable;

// 情侣通知
public class NoticeLoversData implements Serializable {
	public String love_index = "";
	public String lovers = "";
	public boolean show_Color;

	public String getLove_index() {
		return love_index;
	}

	public String getLovers() {
		return lovers;
	}

	public boolean isShow_Color() {
		return show_Color;
	}

}
