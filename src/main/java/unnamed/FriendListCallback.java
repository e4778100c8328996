/*
 * Request callback for the friends screen. It passes the raw JSON reply to the activity's
 * handleSharePhoto, and on error it only stops the pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendListCallback
	implements JsonTask.JsonCallBack
{
	final HalfFriendsActivity activity;

	public FriendListCallback(HalfFriendsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void getError(int id)
	{
		this.activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr)
	{
		HalfFriendsActivity.handleSharePhoto(this.activity, jsonStr);
	}
}
