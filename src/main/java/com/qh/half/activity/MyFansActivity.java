package com.qh.half.activity;

import android.app.Activity;

/**
 * 我的粉丝 (待补全)
 */
public class MyFansActivity extends Activity {
}
