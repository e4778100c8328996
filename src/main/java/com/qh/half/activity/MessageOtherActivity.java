package com.qh.half.activity;

import android.app.Activity;

/**
 * 赞的消息列表 (待补全)
 */
public class MessageOtherActivity extends Activity {
}
