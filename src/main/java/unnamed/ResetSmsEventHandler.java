package unnamed;

import android.plus.SM;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.qh.half.activity.v3.PhoneResetCode;

/**
 * 找回密码的获取验证码回调，转到界面线程处理
 */
public class ResetSmsEventHandler extends EventHandler {

	final PhoneResetCode activity;

	public ResetSmsEventHandler(PhoneResetCode activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterEvent(final int event, final int result, Object data) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The code itself is checked by the server with the reset, so only its sending is
				// reported here.
				if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					SM.toast(activity.context, result == SMSSDK.RESULT_COMPLETE ? "验证码已发送" : "获取验证码失败");
				}
			}
		});
	}

}
