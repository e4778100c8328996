/*
 * Keeps the mute state for one chat user in three places: the activity's disabled-user list, the
 * SDK chat options set from that list, and the server through switch_notify.
 */
package unnamed;

import android.widget.CompoundButton;

import com.qh.half.activity.HuanXinChatSettingActivity;

public class NotifyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final HuanXinChatSettingActivity activity;

    public NotifyCheckedListener(HuanXinChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The indexOf guard prevents a duplicate entry; if userId is already listed, neither
            // the options nor the server are updated.
            if(activity.noticeDisabledUsers.indexOf(activity.userId) == -1) {
                activity.noticeDisabledUsers.add(activity.userId);
                activity.chatOptions.setUsersOfNotificationDisabled(activity.noticeDisabledUsers);
                activity.switch_notify("add");
            }
        } else {
            // The off path has no presence check: the options and server are updated even if
            // userId was not listed.
            activity.noticeDisabledUsers.remove(activity.userId);
            activity.chatOptions.setUsersOfNotificationDisabled(activity.noticeDisabledUsers);
            activity.switch_notify("rm");
        }

    }
}
