/*
 * Serializable info section of the personal center. It combines three objects: visitors (came),
 * the couple (lovers) and the signature. Each object is created with its field, so chained calls
 * such as getCame().getList() start from non-null objects.
 */
package com.qh.half.model;

import java.io.Serializable;

// 个人中心资料部分
public class UserCenterInfoData implements Serializable {
	public UserCenterInfoCameData came = new UserCenterInfoCameData();
	public UserCenterInfoLoversData lovers = new UserCenterInfoLoversData();
	public UserCenterInfoSignatureData signature = new UserCenterInfoSignatureData();

	public UserCenterInfoCameData getCame() {
		return came;
	}

	public UserCenterInfoLoversData getLovers() {
		return lovers;
	}

	public UserCenterInfoSignatureData getSignature() {
		return signature;
	}

}
