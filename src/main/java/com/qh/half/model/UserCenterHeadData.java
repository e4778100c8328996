/*
 * Serializable personal-center header made of one account block and a list of album photos. Both
 * are created up front, so the getters return non-null objects unless the fields are reassigned.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 个人中心头部
public class UserCenterHeadData implements Serializable {
	public UserCenterHeadAccountData account = new UserCenterHeadAccountData();
	public ArrayList<UserCenterHeadAlbumsData> albums = new ArrayList<UserCenterHeadAlbumsData>();

	public UserCenterHeadAccountData getAccount() {
		return account;
	}

	public ArrayList<UserCenterHeadAlbumsData> getAlbums() {
		return albums;
	}

}
