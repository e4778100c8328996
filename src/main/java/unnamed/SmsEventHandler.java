/*
 * Receives SMS SDK results for the phone register screen and handles them on the UI thread. A
 * failed result is toasted. A sent code starts the screen's countdown timer, and an accepted code
 * calls loadData.
 */
package unnamed;

import android.plus.SM;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.qh.half.activity.v3.PhoneRegister;

/**
 * 短信验证码的回调：SDK 可能在后台线程回调，所以结果转到界面线程处理
 */
public class SmsEventHandler extends EventHandler {

	final PhoneRegister activity;

	public SmsEventHandler(PhoneRegister activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterEvent(final int event, final int result, Object data) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A failure on any event other than code submission gets the "could not get a
				// code" toast. A complete result for any other event does nothing.
				if (result != SMSSDK.RESULT_COMPLETE) {
					SM.toast(activity.context, event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE ? "验证码错误" : "获取验证码失败");
				} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					// 验证码已发送，开始倒计时
					SM.toast(activity.context, "验证码已发送");
					activity.timer.start();
				} else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					// 验证码正确，提交注册
					activity.loadData();
				}
			}
		});
	}

}
