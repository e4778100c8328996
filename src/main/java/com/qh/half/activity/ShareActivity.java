package com.qh.half.activity;

import android.app.Activity;

/**
 * 分享 (待补全)
 */
public class ShareActivity extends Activity {
}
