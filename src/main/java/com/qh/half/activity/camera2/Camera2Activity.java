package com.qh.half.activity.camera2;

import android.app.Activity;

/**
 * 拍照 (待补全)
 */
public class Camera2Activity extends Activity {
}
