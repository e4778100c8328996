/*
 * Holds the localized you-are-in-group notice, looked up once from the group listener's activity
 * resources in the constructor; run does nothing with it.
 */
package unnamed;

import com.qh.half.R;
import com.qh.half.activity.HuanXinChatActivity;

public class GroupYouAreTipRunnable implements Runnable {
    final HuanXinChatActivity.GroupListener owner;
    String noticeText;

    public GroupYouAreTipRunnable(HuanXinChatActivity.GroupListener owner) {
        this.owner = owner;
        noticeText = HuanXinChatActivity.GroupListener.getActivity(owner).getResources().getString(
                R.string.you_are_group);
    }

    public void run() {
    }
}
