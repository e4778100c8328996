/*
 * Serializable signature section: a title and its content, both Strings starting as "".
 */
package com.qh.half.model;

import java.io.Serializable;

// 个人中心的签名
public class UserCenterInfoSignatureData implements Serializable {
	public String content = "";
	public String title = "";

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

}
