/*
 * Runs the cache clearing started by SettingClearCacheClickListener. onPreExecute posts
 * ClearCacheProgressRunnable to the main looper to show a progress dialog. doInBackground passes
 * the temp directory to SM's deleteFile off the UI thread. onPostExecute then dismisses the
 * dialog, shows a toast and resets the cache size label. The dialog is shared only through
 * SettingActivity's static accessors.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.plus.SM;
import android.widget.Toast;

import com.qh.half.activity.SettingActivity;

import java.io.File;

class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {
    final SettingClearCacheClickListener listener;

    ClearCacheTask(SettingClearCacheClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return clearCache(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCacheCleared(result);
    }

    @Override
    protected void onPreExecute() {
        // 开启进度条
        Handler handler = new Handler(listener.activity.getMainLooper());
        handler.post(new ClearCacheProgressRunnable(this));
    }

    protected Boolean clearCache(Void... params) {
        new SM().deleteFile(new File("/sdcard/yiban/temp/"));
        // The result is always true, and onCacheCleared does not read it.
        return true;
    }

    protected void onCacheCleared(Boolean result) {
        // The toast and label reset happen only while the dialog exists and is still showing;
        // otherwise nothing visible changes.
        if (SettingActivity.getProgressDialog(listener.activity) != null
                && SettingActivity.getProgressDialog(listener.activity).isShowing()) {
            SettingActivity.getProgressDialog(listener.activity).dismiss();
            Toast.makeText(listener.activity, "清除缓存完成", Toast.LENGTH_SHORT).show();
            SettingActivity.getCacheText(listener.activity).setText("0 MB");
        }
    }
}
