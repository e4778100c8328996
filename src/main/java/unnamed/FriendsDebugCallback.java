package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendsDebugCallback
	implements JsonTask.JsonCallBack
{
	final HalfFriendsActivity activity;

	public FriendsDebugCallback(HalfFriendsActivity paramHalfFriendsActivity)
	{
		this.activity = paramHalfFriendsActivity;
	}

	@Override
	public void getError(int paramInt)
	{
		this.activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int rv, String s)
	{
		System.out.println("=-------------------" + s);
	}
}
