/*
 * One comment shown under a left photo: text, user id and user name, all empty by default.
 */
package com.qh.half.model;

import java.io.Serializable;

// 左图下面的评论
public class LeftComment implements Serializable {
	public String left_comment_text = "";
	public String left_comment_userid = "";
	public String left_comment_username = "";

}
