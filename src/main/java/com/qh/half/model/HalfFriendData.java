/*
 * A recommended friend: address, follow state, head image, id, name and a list of
 * RecommendPhotoData. The photo list starts empty, and getRecommend_photo returns that same list.
 * Only the follow state has a setter, so it is the one field that can change after loading.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 推荐的半友
public class HalfFriendData implements Serializable {
	public String recommend_address = "";
	public ArrayList<RecommendPhotoData> recommend_photo = new ArrayList<RecommendPhotoData>();
	/**
	 * Follow state is kept as text; nothing here defines its values.
	 */
	public String recommend_user_follow = "";
	public String recommend_userHD = "";
	public String recommend_userID = "";
	public String recommend_userName = "";

	public String getRecommend_address() {
		return recommend_address;
	}

	public ArrayList<RecommendPhotoData> getRecommend_photo() {
		return recommend_photo;
	}

	public String getRecommend_user_follow() {
		return recommend_user_follow;
	}

	public void setRecommend_user_follow(String recommend_user_follow) {
		this.recommend_user_follow = recommend_user_follow;
	}

	public String getRecommend_userHD() {
		return recommend_userHD;
	}

	public String getRecommend_userID() {
		return recommend_userID;
	}

	public String getRecommend_userName() {
		return recommend_userName;
	}

}
