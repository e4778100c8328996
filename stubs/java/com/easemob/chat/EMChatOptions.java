// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat settings: the users whose messages should not raise a notification.
 */
public class EMChatOptions {

	private List<String> usersOfNotificationDisabled = new ArrayList<String>();

	public void setUsersOfNotificationDisabled(List<String> users) {
		usersOfNotificationDisabled = users == null ? new ArrayList<String>() : new ArrayList<String>(users);
	}

	public List<String> getUsersOfNotificationDisabled() {
		return usersOfNotificationDisabled;
	}
}
