// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Blacklist of the current user. EMChatManager.receiveMessage drops messages from these users.
 */
public class EMContactManager {

	private static final EMContactManager instance = new EMContactManager();

	private final List<String> blackList = new Vector<String>();

	public static EMContactManager getInstance() {
		return instance;
	}

	/**
	 * both: whether the user is also kept from receiving our messages; there is no other side in
	 * this store, so only our side is recorded.
	 */
	public void addUserToBlackList(String username, boolean both) throws EaseMobException {
		if (username == null || username.length() == 0) {
			throw new EaseMobException("no user name");
		}
		if (!blackList.contains(username)) {
			blackList.add(username);
		}
	}

	public List<String> getBlackListUsernames() {
		return new ArrayList<String>(blackList);
	}
}
