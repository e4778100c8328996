/*
 * Receiver for delivery receipts on the chat screen. It stops the broadcast and looks up the
 * conversation from the "from" extra. It flags message "msgid" as delivered and then redraws the
 * message list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.activity.HuanXinChatActivity;

public class MessageDeliveredReceiver extends BroadcastReceiver {
    final HuanXinChatActivity activity;

    public MessageDeliveredReceiver(HuanXinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For ordered broadcasts this stops delivery to lower-priority receivers.
        abortBroadcast();

        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");

        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if (conversation != null) {
            // 把message设为已送达
            EMMessage msg = conversation.getMessage(msgid);

            if (msg != null) {

                msg.isDelivered = true;
            }
        }

        // Redraws even when the conversation or message is missing, so the list refreshes for
        // every receipt.
        HuanXinChatActivity.getMessageAdapter(activity).notifyDataSetChanged();

    }
}
