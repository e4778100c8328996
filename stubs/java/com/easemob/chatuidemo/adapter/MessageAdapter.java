// Stand-in for the Easemob demo UI class MessageAdapter (ChatDemoUI), written for this project.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, oldest first. Each row (android.R.layout.simple_list_item_2)
 * shows the sender's name from the message attributes (anonymous_name for an anonymous chat) and
 * the text; our own messages sit on the right with "已送达"/"已读" once delivered/acked.
 */
public class MessageAdapter extends BaseAdapter {

	private final Context context;

	private final String username;

	private final ListView listView;

	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	public MessageAdapter(Context context, String username, ListView listView) {
		this.context = context;
		this.username = username;
		this.listView = listView;
		messages.addAll(EMChatManager.getInstance().getConversation(username).getAllMessages());
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public EMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** reloads the conversation's messages */
	public void refresh() {
		messages.clear();
		messages.addAll(EMChatManager.getInstance().getConversation(username).getAllMessages());
		notifyDataSetChanged();
	}

	/** reloads and shows the last message */
	public void refreshSelectLast() {
		refresh();
		listView.setSelection(getCount() - 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		EMMessage message = getItem(position);
		boolean mine = message.direct == EMMessage.Direct.SEND;
		String name = message.getStringAttribute("anonymous", "").equals("1")
				? message.getStringAttribute("anonymous_name", message.getFrom())
				: message.getStringAttribute("from_username", message.getFrom());
		String text = message.getBody() instanceof TextMessageBody
				? ((TextMessageBody) message.getBody()).getMessage() : "";
		if (mine && message.isAcked) {
			text = text + "  已读";
		} else if (mine && message.isDelivered) {
			text = text + "  已送达";
		}
		TextView nameView = (TextView) view.findViewById(android.R.id.text1);
		TextView textView = (TextView) view.findViewById(android.R.id.text2);
		nameView.setText(name);
		textView.setText(SmileUtils.getSmiledText(context, text));
		nameView.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
		textView.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
		return view;
	}
}
