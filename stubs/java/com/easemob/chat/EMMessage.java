// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

/**
 * A chat message with a body and string attributes. It is Parcelable so that it can ride in a
 * broadcast extra ("message"); the parcel holds only the id, and reading it back looks the
 * message up in EMChatManager's store of this process.
 */
public class EMMessage implements Parcelable {

	public enum Type {
		TXT, CMD
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		CREATE, INPROGRESS, SUCCESS, FAIL
	}

	private static long lastId;

	public Direct direct;

	public Status status = Status.CREATE;

	/** set when the receiver has read it (ack broadcast) */
	public boolean isAcked;

	/** set when it has reached the receiver (delivery broadcast) */
	public boolean isDelivered;

	private final Type type;

	private ChatType chatType = ChatType.Chat;

	private final String msgId;

	private long msgTime = System.currentTimeMillis();

	private String from;

	private String to;

	private MessageBody body;

	private final Hashtable<String, String> attributes = new Hashtable<String, String>();

	private EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
		this.msgId = newId();
	}

	/** the same message (id, time, users, body, attributes) as the other side's store keeps it */
	EMMessage copy(Direct direct) {
		EMMessage copy = new EMMessage(type, direct, msgId);
		copy.chatType = chatType;
		copy.msgTime = msgTime;
		copy.from = from;
		copy.to = to;
		copy.body = body;
		copy.attributes.putAll(attributes);
		copy.status = Status.SUCCESS;
		return copy;
	}

	private EMMessage(Type type, Direct direct, String msgId) {
		this.type = type;
		this.direct = direct;
		this.msgId = msgId;
	}

	private static synchronized String newId() {
		lastId = Math.max(lastId + 1, System.currentTimeMillis());
		return String.valueOf(lastId);
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type, Direct.SEND);
	}

	/** a message as another device sends it; hand it to EMChatManager.receiveMessage */
	public static EMMessage createReceiveMessage(Type type) {
		return new EMMessage(type, Direct.RECEIVE);
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	/** the receiver's user name (or group id) */
	public void setReceipt(String to) {
		this.to = to;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public String getStringAttribute(String key, String defaultValue) {
		String value = attributes.get(key);
		return value == null ? defaultValue : value;
	}

	@Override
	public String toString() {
		return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", type:" + type + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(msgId);
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel source) {
			return EMChatManager.getInstance().getMessage(source.readString());
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
