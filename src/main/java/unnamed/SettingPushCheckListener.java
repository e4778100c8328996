/*
 * Applies the push toggle: it copies the new state onto jgCheckBox, saves the flag, and resumes or
 * stops JPush through the application context to match.
 */
package unnamed;

import android.plus.SM;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.qh.half.activity.SettingActivity;

public class SettingPushCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    public SettingPushCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.jgCheckBox.setChecked(isChecked);
        // The flag is stored inverted under jg_is_close, so checking saves false and unchecking
        // saves true.
        SM.spSaveBoolean(activity.context, "jg_is_close", !isChecked);
        if (isChecked) {
            JPushInterface.resumePush(activity.getApplicationContext());
        } else {
            JPushInterface.stopPush(activity.getApplicationContext());
        }
    }

}
