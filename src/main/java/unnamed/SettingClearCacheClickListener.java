/*
 * Dismisses the activity's dialog and then starts a ClearCacheTask, which reaches the settings
 * activity through this listener's activity field.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.SettingActivity;

public class SettingClearCacheClickListener implements View.OnClickListener{
    final SettingActivity activity;

    public SettingClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // 清除缓存
        new ClearCacheTask(this).execute();
    }
}
