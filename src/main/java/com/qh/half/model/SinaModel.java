/*
 * Serializable pair of a friend's name and profile image URL, both starting as empty strings.
 */
package com.qh.half.model;

import java.io.Serializable;

// 新浪微博的好友
public class SinaModel implements Serializable {
	public String name = "";
	public String profile_image_url = "";

}
