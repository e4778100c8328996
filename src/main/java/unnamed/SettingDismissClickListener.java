/*
 * Dismisses the settings activity's dialog field whenever the view is clicked, with no other
 * effect.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.SettingActivity;

public class SettingDismissClickListener implements View.OnClickListener{

    final SettingActivity activity;

    public SettingDismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
