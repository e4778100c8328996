// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Blacklist of each account (the current user's unless named). EMChatManager drops messages from
 * the users on the receiving account's list.
 */
public class EMContactManager {

	private static final EMContactManager instance = new EMContactManager();

	private final Hashtable<String, List<String>> blackLists = new Hashtable<String, List<String>>();

	public static EMContactManager getInstance() {
		return instance;
	}

	/**
	 * both: whether the user is also kept from receiving our messages; only our side is recorded,
	 * which drops the user's messages to us.
	 */
	public void addUserToBlackList(String username, boolean both) throws EaseMobException {
		if (username == null || username.length() == 0) {
			throw new EaseMobException("no user name");
		}
		List<String> blackList = blackList(EMChatManager.getInstance().getCurrentUser());
		if (!blackList.contains(username)) {
			blackList.add(username);
		}
	}

	public List<String> getBlackListUsernames() {
		return getBlackListUsernames(EMChatManager.getInstance().getCurrentUser());
	}

	/** the blacklist of another account of this store */
	public List<String> getBlackListUsernames(String account) {
		return new ArrayList<String>(blackList(account));
	}

	private synchronized List<String> blackList(String account) {
		String key = account == null ? "" : account;
		if (!blackLists.containsKey(key)) {
			blackLists.put(key, new Vector<String>());
		}
		return blackLists.get(key);
	}
}
