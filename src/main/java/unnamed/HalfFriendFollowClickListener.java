/*
 * Sends a follow request for a friend-list row. onClick builds the parameters, and a
 * FollowJsonTask sends them to the half_favorites path under the URL root. When the reply arrives,
 * FollowJsonCallBack updates the same row's icon and data. The holder and data object pass through
 * unchanged, so the callback edits the row that was tapped.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfFriendAdapter;
import com.qh.half.model.HalfFriendData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class HalfFriendFollowClickListener implements View.OnClickListener {
    private final HalfFriendData friendData;
    final HalfFriendAdapter adapter;
    private final HalfFriendAdapter.ViewHolder viewHolder;

    public HalfFriendFollowClickListener(HalfFriendAdapter adapter, HalfFriendData dataList, HalfFriendAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.friendData = dataList;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("userid", Utils.get_user_id(HalfFriendAdapter.contextOf(this.adapter)));
        // attenID carries the row's recommended user id, and userid carries the id from
        // Utils.get_user_id.
        params.put("attenID", friendData.getRecommend_userID());
        FollowJsonTask followJsonTask = new FollowJsonTask(this, HalfFriendAdapter.contextOf(this.adapter),Utils.get_url_root(HalfFriendAdapter.contextOf(this.adapter))+ ApiSite.half_favorites, new FollowJsonCallBack(this, viewHolder, friendData), 1, false);
        followJsonTask.asyncJson(params, true);
    }
}
