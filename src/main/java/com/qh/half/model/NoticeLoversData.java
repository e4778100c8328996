/*
 * Couple notice entry: love index, couple text, couple id and a show_Color flag that defaults to
 * false.
 */
package com.qh.half.model;

import java.io.Serializable;

// 情侣通知
public class NoticeLoversData implements Serializable {
	public String love_index = "";
	public String lovers = "";
	public String lovers_id = "";
	/**
	 * Has no setter; it changes only through the public field.
	 */
	public boolean show_Color;

	public String getLove_index() {
		return love_index;
	}

	public String getLovers() {
		return lovers;
	}

	public String getLovers_id() {
		return lovers_id;
	}

	public boolean isShow_Color() {
		return show_Color;
	}

}
