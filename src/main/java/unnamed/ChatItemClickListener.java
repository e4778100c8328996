/*
 * Turns a tap on a chat row into a reply target. It stores the commenter's id on the activity,
 * sets the message box hint to "@name," and keeps the trimmed name as replyName.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.qh.half.activity.HomeChatDetailActivity;

public class ChatItemClickListener
	implements AdapterView.OnItemClickListener
{
	final HomeChatDetailActivity activity;

	public ChatItemClickListener(HomeChatDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A visible header row shifts list positions by one, so tapped position 3 reads data index
		// 2.
		if ((this.activity.endHeaderView != null) && (this.activity.endHeaderView.getVisibility() == View.VISIBLE))
			--position;
		HomeChatDetailActivity.setReplyId(this.activity, this.activity.chatAdapter.getDatas().get(position).discuss_user_id);
		HomeChatDetailActivity.getMessageEdit(this.activity).setHint("@" + this.activity.chatAdapter.getDatas().get(position).discuss_user_name.trim() + ",");
		this.activity.replyName = this.activity.chatAdapter.getDatas().get(position).discuss_user_name.trim();
	}
}
