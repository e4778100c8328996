/*
 * Called when the auto-loading list reaches its footer, to load more friends through
 * getHalfFriendList. Unlike the refresh listener, it leaves the adapter's page unchanged.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendListFootListener
	implements ListViewWithAutoLoad.FootViewListener
{
	final HalfFriendsActivity activity;

	public FriendListFootListener(HalfFriendsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void callback()
	{
		this.activity.getHalfFriendList();
	}
}
