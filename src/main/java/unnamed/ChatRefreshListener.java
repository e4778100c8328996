/*
 * Pull-to-refresh handler for the chat screen. It resets the adapter to page 1 before asking the
 * activity to reload the discussion list, so the reload starts from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.HomeChatDetailActivity;

public class ChatRefreshListener
	implements SwipeRefreshLayout.OnRefreshListener
{
	final HomeChatDetailActivity activity;

	public ChatRefreshListener(HomeChatDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		this.activity.chatAdapter.setPage(1);
		HomeChatDetailActivity.refreshDiscussList(this.activity);
	}
}
