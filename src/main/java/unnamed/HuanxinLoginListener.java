/*
 * Chat login result listener: on success it sends the trimmed nickname to the chat server, creates
 * and registers TabHostActivity's message receiver, registers its ack and command receivers for
 * the chat SDK's broadcast actions, and marks the chat app as initialized; a failure is only
 * printed.
 */
package unnamed;

import android.content.IntentFilter;
import android.plus.Log4Trace;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.qh.half.HalfApplication;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.utils.Utils;

class HuanxinLoginListener implements EMCallBack {
	final HuanxinLoginCallback owner;

	HuanxinLoginListener(HuanxinLoginCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {

		Log4Trace.show("成功登录环信：" + Utils.get_huanxin_name(owner.activity.context2));

		// 更新用户信息
		EMChatManager.getInstance().updateCurrentUserNick(
				HalfApplication.currentUserNick.trim());

		// 注册消息接收广播。
		TabHostActivity.setMsgReceiver(owner.activity,
				owner.activity.new MessageReceiver());
		// Each filter gets priority 3, so these ordered-broadcast receivers run ahead of
		// lower-priority ones and can abort the broadcast, as ChatAckReceiver and
		// PassthroughMessageReceiver do.
		IntentFilter intentFilter = new IntentFilter(
				EMChatManager.getInstance().getNewMessageBroadcastAction());
		intentFilter.setPriority(3);
		owner.activity.registerReceiver(
				TabHostActivity.getMsgReceiver(owner.activity), intentFilter);

		// 注册“回执消息”广播接收者
		IntentFilter ackMessageIntentFilter = new IntentFilter(
				EMChatManager.getInstance().getAckMessageBroadcastAction());
		ackMessageIntentFilter.setPriority(3);
		owner.activity.registerReceiver(
				TabHostActivity.getChatReceiver(owner.activity),
				ackMessageIntentFilter);

		IntentFilter cmdMessageIntentFilter = new IntentFilter(EMChatManager
				.getInstance().getCmdMessageBroadcastAction());
		cmdMessageIntentFilter.setPriority(3);
		owner.activity.registerReceiver(
				TabHostActivity.getPushReceiver(owner.activity),
				cmdMessageIntentFilter);

		// setAppInited is called only after all three receivers are registered.
		EMChat.getInstance().setAppInited();
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		System.err.println("登录失败：" + message);
	}
}
