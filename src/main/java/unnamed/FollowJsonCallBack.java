/*
 * Handles the reply to a follow request. When the JSON field "result" equals "1", it switches the
 * tapped row's relation icon to the friend drawable and sets the friend's follow flag to "1", so
 * the row and its data agree. A parse failure is printed and changes neither; getError does
 * nothing.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.R;
import com.qh.half.adapter.HalfFriendAdapter;
import com.qh.half.model.HalfFriendData;

import org.json.JSONException;
import org.json.JSONObject;

class FollowJsonCallBack implements JsonTask.JsonCallBack {
    private final HalfFriendData friendData;
    final HalfFriendFollowClickListener owner;
    private final HalfFriendAdapter.ViewHolder viewHolder;

    FollowJsonCallBack(HalfFriendFollowClickListener owner, HalfFriendAdapter.ViewHolder holder, HalfFriendData dataList) {
        this.owner = owner;
        this.viewHolder = holder;
        this.friendData = dataList;
    }

    @Override
    public void getJsonCallBack(int code, String reponse) {
        try {
            JSONObject jsonObject = new JSONObject(reponse);
            // getString throws when "result" is missing, and that lands in the catch below.
            if (jsonObject.getString("result").equals("1")) {
                viewHolder.relationImage.setImageResource(R.drawable.friend);
                friendData.setRecommend_user_follow("1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int code) {
    }
}
