/*
 * Serializable photo inside a 密约 task: image URL, shape and owner id, each a String that starts as
 * "".
 */
package com.qh.half.model;

import java.io.Serializable;

// 密约任务的照片
public class TaskPhotoSecretData implements Serializable {
	public String img_url = "";
	public String shape = "";
	public String user_id = "";

	public String getImg_url() {
		return img_url;
	}

	public String getShape() {
		return shape;
	}

	public String getUser_id() {
		return user_id;
	}

}
