// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import android.content.Intent;

import com.easemob.EMCallBack;

import java.util.Hashtable;

/**
 * Login, conversations and sending/receiving. Everything stays in this process, with one store of
 * conversations per account: a sent message is stored, counted as delivered at once and also lands
 * (unread) in the receiver's store, as the receiver's device would get it; a message from another
 * user comes in through receiveMessage. Each event goes out as an ordered broadcast with the extras
 * "msgid" and "from" (the other user), plus "type" and "message" for incoming messages.
 */
public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	/** each account's conversations by the other user's name */
	private final Hashtable<String, Hashtable<String, EMConversation>> stores = new Hashtable<String, Hashtable<String, EMConversation>>();

	/** each account's messages by id, command messages included (they have no conversation) */
	private final Hashtable<String, Hashtable<String, EMMessage>> indexes = new Hashtable<String, Hashtable<String, EMMessage>>();

	private EMChatOptions chatOptions = new EMChatOptions();

	private String currentUser;

	/** The nick the app sent after its login: the name a contact's device would show. */
	public String currentUserNick;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** The account comes from the app's own server reply, so any non-empty user name is accepted. */
	public void login(String username, String password, EMCallBack callback) {
		if (username == null || username.length() == 0) {
			callback.onError(-1, "no user name");
			return;
		}
		currentUser = username;
		callback.onSuccess();
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void updateCurrentUserNick(String nick) {
		currentUserNick = nick;
	}

	/** Nothing to do: there are no SDK notifications to clear here. */
	public void activityResumed() {
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg";
	}

	public String getAckMessageBroadcastAction() {
		return "easemob.ackmsg";
	}

	public String getDeliveryAckMessageBroadcastAction() {
		return "easemob.deliverymsg";
	}

	public String getCmdMessageBroadcastAction() {
		return "easemob.cmdmsg";
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public void setChatOptions(EMChatOptions options) {
		chatOptions = options;
	}

	public EMMessage getMessage(String msgId) {
		return msgId == null ? null : index(currentUser).get(msgId);
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations(currentUser);
	}

	/** the conversation with this user, created empty when there is none yet */
	public EMConversation getConversation(String username) {
		return conversation(currentUser, username);
	}

	private synchronized Hashtable<String, EMConversation> conversations(String account) {
		String key = account == null ? "" : account;
		if (!stores.containsKey(key)) {
			stores.put(key, new Hashtable<String, EMConversation>());
		}
		return stores.get(key);
	}

	private synchronized Hashtable<String, EMMessage> index(String account) {
		String key = account == null ? "" : account;
		if (!indexes.containsKey(key)) {
			indexes.put(key, new Hashtable<String, EMMessage>());
		}
		return indexes.get(key);
	}

	private synchronized EMConversation conversation(String account, String username) {
		Hashtable<String, EMConversation> conversations = conversations(account);
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	/**
	 * Stores the message in the conversation with its receiver, marks it sent, calls
	 * callback.onSuccess, then broadcasts the delivery action. Fails without a login or receiver.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (currentUser == null || message.getTo() == null || message.getTo().length() == 0) {
			message.status = EMMessage.Status.FAIL;
			callback.onError(-1, currentUser == null ? "not logged in" : "no receiver");
			return;
		}
		message.direct = EMMessage.Direct.SEND;
		message.setFrom(currentUser);
		store(currentUser, message, message.getTo());
		if (message.getChatType() == EMMessage.ChatType.Chat && !message.getTo().equals(currentUser)
				&& !EMContactManager.getInstance().getBlackListUsernames(message.getTo()).contains(currentUser)) {
			store(message.getTo(), message.copy(EMMessage.Direct.RECEIVE), currentUser).unreadMsgCount++;
		}
		message.status = EMMessage.Status.SUCCESS;
		callback.onSuccess();
		broadcast(getDeliveryAckMessageBroadcastAction(), message.getTo(), message.getMsgId());
	}

	/**
	 * A message arriving from another user, as another device would send it (set its from with
	 * setFrom). It is dropped (false) when the sender is blacklisted. A command message goes out on
	 * the cmd action; any other is stored as RECEIVE, counted unread and broadcast on the new
	 * message action with "msgid", "from", "type" (Type ordinal) and "message".
	 */
	public boolean receiveMessage(EMMessage message) {
		if (EMContactManager.getInstance().getBlackListUsernames().contains(message.getFrom())) {
			return false;
		}
		message.direct = EMMessage.Direct.RECEIVE;
		message.status = EMMessage.Status.SUCCESS;
		if (message.getTo() == null) {
			message.setReceipt(currentUser);
		}
		String action = getCmdMessageBroadcastAction();
		if (message.getType() == EMMessage.Type.CMD) {
			index(currentUser).put(message.getMsgId(), message);
		} else {
			action = getNewMessageBroadcastAction();
			boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
			store(currentUser, message, group ? message.getTo() : message.getFrom()).unreadMsgCount++;
			if (!group && message.getFrom() != null) {
				// the sender's device keeps what it sent
				store(message.getFrom(), message.copy(EMMessage.Direct.SEND), currentUser);
			}
		}
		Intent intent = new Intent(action);
		intent.putExtra("msgid", message.getMsgId());
		intent.putExtra("from", message.getFrom());
		intent.putExtra("type", message.getType().ordinal());
		intent.putExtra("message", message);
		EMChat.getInstance().sendOrderedBroadcast(intent);
		return true;
	}

	/** The other user has read our message msgId: broadcasts the ack action. */
	public void receiveReadAck(String from, String msgId) {
		broadcast(getAckMessageBroadcastAction(), from, msgId);
	}

	private synchronized EMConversation store(String account, EMMessage message, String username) {
		EMConversation conversation = conversation(account, username);
		conversation.getAllMessages().add(message);
		index(account).put(message.getMsgId(), message);
		return conversation;
	}

	private void broadcast(String action, String from, String msgId) {
		Intent intent = new Intent(action);
		intent.putExtra("msgid", msgId);
		intent.putExtra("from", from);
		EMChat.getInstance().sendOrderedBroadcast(intent);
	}
}
