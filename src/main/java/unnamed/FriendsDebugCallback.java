/*
 * Request callback that only prints the raw reply after a dashed marker. On error it stops the
 * friends screen's pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendsDebugCallback
	implements JsonTask.JsonCallBack
{
	final HalfFriendsActivity activity;

	public FriendsDebugCallback(HalfFriendsActivity activity)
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
		System.out.println("=-------------------" + jsonStr);
	}
}
