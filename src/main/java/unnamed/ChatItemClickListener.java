package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.model.DiscussList;

public class ChatItemClickListener
	implements AdapterView.OnItemClickListener
{
	final HomeChatDetailActivity activity;

	public ChatItemClickListener(HomeChatDetailActivity paramHomeChatDetailActivity)
	{
		this.activity = paramHomeChatDetailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		if ((this.activity.endHeaderView != null) && (this.activity.endHeaderView.getVisibility() == 0))
			--paramInt;
		HomeChatDetailActivity.setReplyId(this.activity, ((DiscussList)this.activity.chatAdapter.getDatas().get(paramInt)).discuss_user_id);
		HomeChatDetailActivity.getMessageEdit(this.activity).setHint("@" + ((DiscussList)this.activity.chatAdapter.getDatas().get(paramInt)).discuss_user_name.trim() + ",");
		this.activity.replyName = ((DiscussList)this.activity.chatAdapter.getDatas().get(paramInt)).discuss_user_name.trim();
	}
}
