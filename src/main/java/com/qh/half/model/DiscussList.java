/*
 * One entry in a comment list: text, ids, time, and the commenter's name and head image. Most
 * fields default to empty. discuss_replyName and discuss_user_head start null and must be checked
 * before use. Only four fields have getters; the rest are read as public fields.
 */
package com.qh.half.model;

import java.io.Serializable;

// 评论列表的一条
public class DiscussList implements Serializable {
	public String discuss_content = "";
	public String discuss_id = "";
	/**
	 * Defaults to empty, unlike the reply name, so a present id does not mean a name is present.
	 */
	public String discuss_replyID = "";
	// 没有回复对象时为null，不显示回复
	public String discuss_replyName;
	public String discuss_time = "";
	// 没有头像时为null，不加载头像
	public String discuss_user_head;
	public String discuss_user_id = "";
	public String discuss_user_name = "";

	public String getDiscuss_content() {
		return discuss_content;
	}

	public String getDiscuss_user_head() {
		return discuss_user_head;
	}

	public String getDiscuss_user_id() {
		return discuss_user_id;
	}

	public String getDiscuss_user_name() {
		return discuss_user_name;
	}

}
