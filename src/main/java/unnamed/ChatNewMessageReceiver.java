package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.qh.half.activity.HuanXinChatActivity;

/**
 * New chat messages while the chat screen is open: a message of this conversation is consumed and
 * shown here; any other goes on to TabHostActivity's receiver (lower priority).
 */
public class ChatNewMessageReceiver extends BroadcastReceiver {
	final HuanXinChatActivity activity;

	public ChatNewMessageReceiver(HuanXinChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String from = intent.getStringExtra("from");
		EMMessage message = EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid"));
		// 群聊按群 id，单聊按发送者
		String username = message != null && message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : from;
		if (!activity.getToChatUsername().equals(username)) {
			return;
		}
		abortBroadcast();
		HuanXinChatActivity.onNewMessage(activity);
	}
}
