/*
 * Passes an avatar tap in the friend list to the adapter's gotoCerter, unless the row's
 * recommended user id equals the id from Utils.get_user_id.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfFriendAdapter;
import com.qh.half.model.HalfFriendData;
import com.qh.half.utils.Utils;

public class HalfFriendAvatarClickListener implements View.OnClickListener {
    private final HalfFriendData friendData;
    final HalfFriendAdapter adapter;

    public HalfFriendAvatarClickListener(HalfFriendAdapter adapter, HalfFriendData friendData) {
        this.adapter = adapter;
        this.friendData = friendData;
    }

    @Override
    public void onClick(View view) {
        // equals is called on getRecommend_userID(), so that id must be non-null here.
        if (!this.friendData.getRecommend_userID().equals(Utils.get_user_id(HalfFriendAdapter.contextOf(this.adapter)))) {
            this.adapter.gotoCerter(this.friendData);
        }
    }
}
