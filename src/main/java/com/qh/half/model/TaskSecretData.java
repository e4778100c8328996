/*
 * Serializable top level of a 密约 task response. It is built from one TaskHeadSecretData and a list
 * of TaskListSecretData. Both fields are created up front, so neither getter returns null unless a
 * field is reassigned.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 密约任务返回的实体类
public class TaskSecretData implements Serializable {
	public TaskHeadSecretData head = new TaskHeadSecretData();
	public ArrayList<TaskListSecretData> list = new ArrayList<TaskListSecretData>();

	public TaskHeadSecretData getHead() {
		return head;
	}

	public ArrayList<TaskListSecretData> getList() {
		return list;
	}

}
