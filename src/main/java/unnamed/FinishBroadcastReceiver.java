/*
 * Receiver held by the registration screen that finishes that activity on any broadcast it gets;
 * the intent's content is not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.half.activity.v3.PhoneRegister;

/**
 * 收到 "str_finsh_phoneregister" 广播时关闭注册页面
 */
public class FinishBroadcastReceiver extends BroadcastReceiver {

	final PhoneRegister activity;

	public FinishBroadcastReceiver(PhoneRegister activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}

}
