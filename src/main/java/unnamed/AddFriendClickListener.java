/*
 * Sends an add-friend request for the sender of one message when its view is clicked. The body
 * carries the pass key, the current user id and the message's from-user id as attenID. It is
 * posted to the favorites endpoint under the configured URL root. AddFriendCallBack, built with
 * this listener, the holder and the position, updates the row when the reply arrives.
 */
package unnamed;

import android.plus.JsonTask;
import android.view.View;

import com.qh.half.adapter.MessageAdapter;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class AddFriendClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    public AddFriendClickListener(MessageAdapter messageAdapter, MessageRes messageRes,
            MessageAdapter.MessageViewHolder messageViewHolder, int position) {
        this.adapter = messageAdapter;
        this.res = messageRes;
        this.holder = messageViewHolder;
        this.position = position;
    }

    private final MessageRes res;
    private final MessageAdapter.MessageViewHolder holder;
    private final int position;

    @Override
    public void onClick(View v) {
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("pass_key", ApiSite.pass_key);
        body.put("userid", Utils
                .get_user_id(adapter.context));
        body.put("attenID", res.getFrom_user_id());
        new JsonTask(adapter.context, Utils
                .get_url_root(adapter.context)
                + ApiSite.half_favorites,
                new AddFriendCallBack(this, holder, position), 1).asyncJson(body, true);
    }

}
