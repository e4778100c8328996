/*
 * Handles the server reply to an add-friend request sent by AddFriendClickListener. On result "1"
 * it shows the friend icon, marks the message at the stored position with from_user_relations "1"
 * and refreshes the adapter. Any other result puts the add-friend icon back. Unparseable JSON is
 * printed and ignored, and a network error changes nothing.
 */
package unnamed;

import android.plus.JsonTask;
import android.widget.ImageView;

import com.qh.half.R;
import com.qh.half.adapter.MessageAdapter;

import org.json.JSONException;
import org.json.JSONObject;

class AddFriendCallBack implements JsonTask.JsonCallBack {
    final AddFriendClickListener listener;

    AddFriendCallBack(AddFriendClickListener addFriendClickListener,
            MessageAdapter.MessageViewHolder messageViewHolder, int position) {
        this.listener = addFriendClickListener;
        this.holder = messageViewHolder;
        this.position = position;
    }

    private final MessageAdapter.MessageViewHolder holder;
    private final int position;

    @Override
    public void getJsonCallBack(int id, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if ("1".equals(object.optString("result"))) {
                holder.leftImage.setImageResource(R.drawable.friend);
                holder.leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // This updates the model so that the next bind shows the friend state. The stored
                // position must still be a valid index into adapter.messages.
                listener.adapter.messages.get(position).from_user_relations = "1";
                listener.adapter.notifyDataSetChanged();
            } else {
                holder.leftImage.setImageResource(R.drawable.addfriend);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getError(int id) {

    }

}
