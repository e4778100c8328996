package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendListCallback
	implements JsonTask.JsonCallBack
{
	final HalfFriendsActivity activity;

	public FriendListCallback(HalfFriendsActivity paramHalfFriendsActivity)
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
		HalfFriendsActivity.handleSharePhoto(this.activity, paramString);
	}
}
