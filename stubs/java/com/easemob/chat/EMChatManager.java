// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import android.content.Intent;

import com.easemob.EMCallBack;

import java.util.Hashtable;

/**
 * Login, conversations and sending/receiving. Everything stays in this process: a sent message is
 * stored and counted as delivered at once; a message from another user comes in through
 * receiveMessage. Each event goes out as an ordered broadcast with the extras "msgid" and "from"
 * (the other user), plus "type" and "message" for incoming messages.
 */
public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

	/** every message by id, command messages included (they have no conversation) */
	private final Hashtable<String, EMMessage> messages = new Hashtable<String, EMMessage>();

	private EMChatOptions chatOptions = new EMChatOptions();

	private String currentUser;

	private String currentUserNick;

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
		return msgId == null ? null : messages.get(msgId);
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	/** the conversation with this user, created empty when there is none yet */
	public synchronized EMConversation getConversation(String username) {
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations.values()) {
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
		store(message, message.getTo());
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
			messages.put(message.getMsgId(), message);
		} else {
			action = getNewMessageBroadcastAction();
			boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
			store(message, group ? message.getTo() : message.getFrom()).unreadMsgCount++;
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

	private synchronized EMConversation store(EMMessage message, String username) {
		EMConversation conversation = getConversation(username);
		conversation.getAllMessages().add(message);
		messages.put(message.getMsgId(), message);
		return conversation;
	}

	private void broadcast(String action, String from, String msgId) {
		Intent intent = new Intent(action);
		intent.putExtra("msgid", msgId);
		intent.putExtra("from", from);
		EMChat.getInstance().sendOrderedBroadcast(intent);
	}
}
