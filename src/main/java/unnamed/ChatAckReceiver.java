/*
 * Ordered-broadcast receiver for chat read receipts: it consumes the broadcast, looks up the
 * message by the "msgid" and "from" extras in that sender's conversation, and marks it acked.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.TabHostActivity;

/**
 * 回执消息BroadcastReceiver
 *
 */
public class ChatAckReceiver extends BroadcastReceiver{

	final TabHostActivity activity;
	
	
	public ChatAckReceiver(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// abortBroadcast keeps lower-priority receivers from also getting this ordered broadcast.
		abortBroadcast();
		
		String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if(conversation != null){
            //把message设为已回执
            EMMessage msg = conversation.getMessage(msgid);
            
            if(msg != null){
                
                // Acked is set when no chat screen exists, when the message is not a one-to-one
                // chat, or when the open chat is with someone else; a one-to-one chat open with
                // this sender is left unchanged.
                if(HuanXinChatActivity.activityInstance == null || msg.getChatType() != EMMessage.ChatType.Chat ||
                        !from.equals(HuanXinChatActivity.activityInstance.getToChatUsername()))
                    msg.isAcked = true;
            }
        }
		
	}

	
	
}
