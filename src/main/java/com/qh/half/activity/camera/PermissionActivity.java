package com.qh.half.activity.camera;

import android.app.Activity;

/**
 * 谁可以看 (待补全)
 */
public class PermissionActivity extends Activity {
}
