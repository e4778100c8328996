/*
 * Shows an indeterminate, non-cancelable progress dialog over the settings activity and stores it
 * there through SettingActivity.setProgressDialog, so ClearCacheTask can later find and dismiss
 * it.
 */
package unnamed;

import android.app.ProgressDialog;

import com.qh.half.activity.SettingActivity;

class ClearCacheProgressRunnable implements Runnable {

    final ClearCacheTask task;

    ClearCacheProgressRunnable(ClearCacheTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SettingActivity.setProgressDialog(task.listener.activity, ProgressDialog.show(task.listener.activity.context, null, "正在清理",
                true, false));
    }
}
