package com.qh.half.activity.v3;

import android.app.Activity;

/**
 * 登录 (待补全)
 */
public class LoginActivity extends Activity {
}
