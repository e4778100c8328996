/*
 * Chat send callback that only logs success or failure; progress is ignored, and the publish
 * callback it holds is not read here.
 */
package unnamed;

import android.plus.Log4Trace;

import com.easemob.EMCallBack;

class MessageSendCallback implements EMCallBack {

	final PublishRightPhotoCallback callback;

	MessageSendCallback(PublishRightPhotoCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		Log4Trace.show("发送聊天消息：成功");
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onError(int arg0, String arg1) {
		Log4Trace.show("发送聊天消息：失败啊！！！");
	}
}
