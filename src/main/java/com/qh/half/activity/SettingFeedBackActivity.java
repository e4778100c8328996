package com.qh.half.activity;

import android.app.Activity;

/**
 * 意见反馈 (待补全)
 */
public class SettingFeedBackActivity extends Activity {
}
