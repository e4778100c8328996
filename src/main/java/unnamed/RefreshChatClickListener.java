/*
 * Click handler that reloads the chat discussion list through the activity. Unlike
 * pull-to-refresh, it leaves the adapter's page unchanged.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;

public class RefreshChatClickListener
	implements View.OnClickListener
{
	final HomeChatDetailActivity activity;

	public RefreshChatClickListener(HomeChatDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		HomeChatDetailActivity.refreshDiscussList(this.activity);
	}
}
