// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages exchanged with one user (or group), oldest first, and the unread count.
 */
public class EMConversation {

	private final String userName;

	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	int unreadMsgCount;

	EMConversation(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public int getMsgCount() {
		return messages.size();
	}

	/** null when there is no message at that position */
	public EMMessage getMessage(int position) {
		return position >= 0 && position < messages.size() ? messages.get(position) : null;
	}

	public EMMessage getMessage(String msgId) {
		for (EMMessage message : messages) {
			if (message.getMsgId().equals(msgId)) {
				return message;
			}
		}
		return null;
	}

	/** null when the conversation is empty */
	public EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}
}
