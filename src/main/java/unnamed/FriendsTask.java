/*
 * JsonTask subclass that passes its arguments straight to JsonTask and stores the friends
 * activity. It defines no methods beyond the constructor.
 */
package unnamed;

import android.content.Context;
import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendsTask extends JsonTask
{
	final HalfFriendsActivity activity;

	public FriendsTask(HalfFriendsActivity activity, Context context, String url, JsonTask.JsonCallBack jsonCallBack, int id, boolean loading)
	{
		super(context, url, jsonCallBack, id, loading);
		this.activity = activity;
	}
}
