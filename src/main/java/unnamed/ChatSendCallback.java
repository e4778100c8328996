package unnamed;

import android.plus.Log4Trace;

import com.easemob.EMCallBack;
import com.qh.half.activity.HuanXinChatActivity;

/**
 * Result of sending a chat message: the list is redrawn on the UI thread, scrolled to the new
 * message on success.
 */
public class ChatSendCallback implements EMCallBack {
	final HuanXinChatActivity activity;

	public ChatSendCallback(HuanXinChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new SelectLastRefreshRunnable(activity));
	}

	@Override
	public void onError(int code, String message) {
		Log4Trace.show("发送聊天消息失败：" + message);
		activity.runOnUiThread(new RefreshRunnable(activity));
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
