package com.qh.half.activity;

import android.app.Activity;

/**
 * 绑定社交账号 (待补全)
 */
public class SettingSNSActivity extends Activity {
}
