/*
 * Holds the localized current-group text, looked up once from the group listener's activity
 * resources in the constructor, so that activity must exist when this is built; run does nothing.
 */
package unnamed;

import com.qh.half.R;
import com.qh.half.activity.HuanXinChatActivity;

public class CurrentGroupTipRunnable implements Runnable {
    final HuanXinChatActivity.GroupListener owner;
    String groupTitle;

    public CurrentGroupTipRunnable(HuanXinChatActivity.GroupListener owner) {
        this.owner = owner;
        groupTitle = HuanXinChatActivity.GroupListener.getActivity(owner).getResources()
                .getString(R.string.the_current_group);
    }

    public void run() {
    }
}
