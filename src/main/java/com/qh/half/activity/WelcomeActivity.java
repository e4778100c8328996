package com.qh.half.activity;

import android.app.Activity;

/**
 * 欢迎页 (待补全)
 */
public class WelcomeActivity extends Activity {
}
