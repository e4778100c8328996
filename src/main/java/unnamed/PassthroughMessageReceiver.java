/*
 * Ordered-broadcast receiver for chat command messages: it aborts the broadcast, reads the
 * EMMessage from the "message" extra, and logs the custom action of its CmdMessageBody; it does
 * nothing else.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.qh.half.R;
import com.qh.half.activity.TabHostActivity;

public class PassthroughMessageReceiver extends BroadcastReceiver {

	final TabHostActivity activity;
	
	
	public PassthroughMessageReceiver(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		abortBroadcast();
		
		Log4Trace.show("收到透传消息");
        //获取消息body
        intent.getStringExtra("msgid");
        EMMessage message = intent.getParcelableExtra("message");
        
        // The body is cast to CmdMessageBody, so this receiver must be registered only for the
        // command-message action, as HuanxinLoginListener does.
        CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
        final String action = cmdMsgBody.action;//获取自定义action
        
        Log4Trace.show(String.format("透传消息：action:%s,message:%s", action,message.toString()));
        String st17 = activity.getResources().getString(R.string.receive_the_passthrough);
        Log4Trace.show(st17+action);
	}

	
	
}
