/*
 * Click listener and JSON callback in one object: a tap posts an unfollow request for the
 * message's sender, and the same object receives the reply, swapping the row icon and marking the
 * stored message as not followed.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;
import android.widget.ImageView;

import com.qh.half.R;
import com.qh.half.adapter.MessageAdapter;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The friend icon of a follow message: unfollows the sender (half_favorites_del) and turns the row
 * back to the add-friend icon, the reverse of AddFriendClickListener.
 */
public class FriendClickListener implements View.OnClickListener, JsonTask.JsonCallBack {
	final MessageAdapter adapter;
	private final MessageRes res;
	private final MessageAdapter.MessageViewHolder holder;
	private final int position;

	public FriendClickListener(MessageAdapter adapter, MessageRes res,
			MessageAdapter.MessageViewHolder holder, int position) {
		this.adapter = adapter;
		this.res = res;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The body carries the API pass key, the current user's id, and the sender's id as
		// attenID.
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("pass_key", ApiSite.pass_key);
		body.put("userid", Utils.get_user_id(adapter.context));
		body.put("attenID", res.getFrom_user_id());
		// This object is passed as the callback, so the reply comes back to getJsonCallBack below.
		new JsonTask(adapter.context, Utils.get_url_root(adapter.context)
				+ ApiSite.half_favorites_del, this, 1).asyncJson(body, true);
	}

	@Override
	public void getJsonCallBack(int id, String json) {
		try {
			// optString gives an empty string when "result" is missing, so such a reply changes
			// nothing instead of throwing.
			if ("1".equals(new JSONObject(json).optString("result"))) {
				holder.leftImage.setImageResource(R.drawable.addfriend);
				holder.leftImage.setScaleType(ImageView.ScaleType.CENTER);
				// The stored message's relation is set to "0" so the row stays in the add-friend
				// state when the adapter redraws it; position is the one captured when the
				// listener was made.
				adapter.messages.get(position).from_user_relations = "0";
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	@Override
	public void getError(int id) {
	}
}
