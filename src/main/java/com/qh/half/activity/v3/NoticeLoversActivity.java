package com.qh.half.activity.v3;

import android.app.Activity;

/**
 * 情侣榜单 (待补全)
 */
public class NoticeLoversActivity extends Activity {
}
