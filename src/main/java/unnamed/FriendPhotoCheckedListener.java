/*
 * Maps the friend-photo switch on the chat settings screen to a server action: checking sends
 * "add" and unchecking sends "rm" through the activity's switch_friend_photo.
 */
package unnamed;

import android.widget.CompoundButton;

import com.qh.half.activity.HuanXinChatSettingActivity;

public class FriendPhotoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final HuanXinChatSettingActivity activity;

    public FriendPhotoCheckedListener(HuanXinChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Android also calls this for programmatic setChecked changes, not only user taps.
        if (isChecked) {
            activity.switch_friend_photo("add");
        } else {
            activity.switch_friend_photo("rm");
        }
    }
}
