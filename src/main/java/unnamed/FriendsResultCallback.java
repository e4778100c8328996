package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendsResultCallback
	implements JsonTask.JsonCallBack
{
	final HalfFriendsActivity activity;

	public FriendsResultCallback(HalfFriendsActivity paramHalfFriendsActivity)
	{
		this.activity = paramHalfFriendsActivity;
	}

	@Override
	public void getError(int paramInt)
	{
		this.activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int rv, String paramString)
	{
		HalfFriendsActivity.handleFriendList(this.activity, paramString);
	}
}
