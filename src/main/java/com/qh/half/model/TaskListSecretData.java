/*
 * Serializable task entry that pairs the task text and shape with the list of its photos.
 * TaskSecretData holds a list of these objects.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

// 密约的任务
public class TaskListSecretData implements Serializable {
	public String beau_task_process_id = "";
	/**
	 * The photo list is created with the object, so code can iterate it without a null check
	 * unless the field is later set to null.
	 */
	public ArrayList<TaskPhotoSecretData> photo = new ArrayList<TaskPhotoSecretData>();
	public String shape = "";
	public String task = "";

	public String getBeau_task_process_id() {
		return beau_task_process_id;
	}

	public ArrayList<TaskPhotoSecretData> getPhoto() {
		return photo;
	}

	public String getShape() {
		return shape;
	}

	public String getTask() {
		return task;
	}

}
