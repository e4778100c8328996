package unnamed;

import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;

public class RefreshChatClickListener
	implements View.OnClickListener
{
	final HomeChatDetailActivity activity;

	public RefreshChatClickListener(HomeChatDetailActivity paramHomeChatDetailActivity)
	{
		this.activity = paramHomeChatDetailActivity;
	}

	@Override
	public void onClick(View paramView)
	{
		HomeChatDetailActivity.refreshDiscussList(this.activity);
	}
}
