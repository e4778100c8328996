/*
 * One photo pair on a recommended-friend card: left and right image and id plus the left shape,
 * all strings defaulting to empty, with getters only.
 */
package com.qh.half.model;

import java.io.Serializable;

// 推荐半友的照片
public class RecommendPhotoData implements Serializable {
	public String left_photo = "";
	public String left_photo_id = "";
	public String left_photo_shape = "";
	public String right_photo = "";
	public String right_photo_id = "";

	public String getLeft_photo() {
		return left_photo;
	}

	public String getLeft_photo_id() {
		return left_photo_id;
	}

	public String getLeft_photo_shape() {
		return left_photo_shape;
	}

	public String getRight_photo() {
		return right_photo;
	}

	public String getRight_photo_id() {
		return right_photo_id;
	}

}
