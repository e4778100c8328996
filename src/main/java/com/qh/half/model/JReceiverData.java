/*
 * Push payload with a type and a left and a right photo id, each an empty string by default and
 * read as public fields.
 */
package com.qh.half.model;

import java.io.Serializable;

// 推送消息的数据
public class JReceiverData implements Serializable {
	// 推送类型：praise, 21, 22, 31, 32, 33, 41, 5, 8
	public String type = "";
	// 推送相关的照片，空时不打开照片
	public String left_photo_ID = "";
	/**
	 * Also defaults to empty, the same as the left id.
	 */
	public String right_photo_ID = "";
}
