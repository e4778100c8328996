/*
 * Request callback that hands the raw JSON reply to the activity's handleFriendList for parsing.
 * On error it only stops the pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendsResultCallback
	implements JsonTask.JsonCallBack
{
	final HalfFriendsActivity activity;

	public FriendsResultCallback(HalfFriendsActivity activity)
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
		HalfFriendsActivity.handleFriendList(this.activity, jsonStr);
	}
}
