// Stand-in for the Easemob demo UI class ChatAllHistoryAdapter (ChatDemoUI), written for this project.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.util.List;

/**
 * Conversation list: each row (android.R.layout.simple_list_item_2) shows the other user's nickname
 * (the from_username / to_username attribute of the last message, else the user name) and the last
 * message text with the unread count. The resource given to the constructor is not used.
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

	public ChatAllHistoryAdapter(Context context, int resource, List<EMConversation> objects) {
		super(context, android.R.layout.simple_list_item_2, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
		EMConversation conversation = getItem(position);
		EMMessage last = conversation.getLastMessage();
		String text = last != null && last.getBody() instanceof TextMessageBody
				? ((TextMessageBody) last.getBody()).getMessage() : "";
		if (conversation.getUnreadMsgCount() > 0) {
			text = "(" + conversation.getUnreadMsgCount() + ") " + text;
		}
		String name = last == null ? conversation.getUserName()
				: last.getStringAttribute(last.direct == EMMessage.Direct.RECEIVE ? "from_username" : "to_username",
						conversation.getUserName());
		((TextView) view.findViewById(android.R.id.text1)).setText(name);
		((TextView) view.findViewById(android.R.id.text2)).setText(SmileUtils.getSmiledText(getContext(), text));
		return view;
	}
}
