/*
 * Pull-to-refresh handler for the friends list. It sets the adapter back to page 1 first, so
 * getHalfFriendList reloads from the start.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final HalfFriendsActivity activity;

	public FriendsRefreshListener(HalfFriendsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		this.activity.friendAdapter.setPage(1);
		this.activity.getHalfFriendList();
	}
}
