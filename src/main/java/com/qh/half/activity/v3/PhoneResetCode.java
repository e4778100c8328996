package com.qh.half.activity.v3;

import android.app.Activity;

/**
 * 找回密码 (待补全)
 */
public class PhoneResetCode extends Activity {
}
