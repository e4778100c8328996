/*
 * Passes a tap on a friend-list user to the adapter's gotoCerter, using the same self-check as the
 * avatar listener.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfFriendAdapter;
import com.qh.half.model.HalfFriendData;
import com.qh.half.utils.Utils;

public class HalfFriendUserClickListener implements View.OnClickListener {
    private final HalfFriendData friendData;
    final HalfFriendAdapter adapter;

    public HalfFriendUserClickListener(HalfFriendAdapter adapter, HalfFriendData friendData) {
        this.adapter = adapter;
        this.friendData = friendData;
    }

    @Override
    public void onClick(View view) {
        // An id matching the one from Utils.get_user_id skips navigation, and a null recommended
        // id would throw here.
        if (!this.friendData.getRecommend_userID().equals(Utils.get_user_id(HalfFriendAdapter.contextOf(this.adapter)))) {
            this.adapter.gotoCerter(this.friendData);
        }
    }
}
