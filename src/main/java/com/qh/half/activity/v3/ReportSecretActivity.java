package com.qh.half.activity.v3;

import android.app.Activity;

/**
 * 举报 (待补全)
 */
public class ReportSecretActivity extends Activity {
}
