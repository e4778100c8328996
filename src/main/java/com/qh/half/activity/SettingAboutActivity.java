package com.qh.half.activity;

import android.app.Activity;

/**
 * 关于 (待补全)
 */
public class SettingAboutActivity extends Activity {
}
