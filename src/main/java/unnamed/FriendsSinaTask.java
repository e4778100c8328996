package unnamed;

import android.content.Context;
import android.plus.JsonTask;

import com.qh.half.activity.HalfFriendsActivity;

public class FriendsSinaTask extends JsonTask
{
	final HalfFriendsActivity activity;

	public FriendsSinaTask(HalfFriendsActivity paramHalfFriendsActivity, Context paramContext, String paramString, JsonTask.JsonCallBack paramJsonCallBack, int paramInt, boolean paramBoolean)
	{
		super(paramContext, paramString, paramJsonCallBack, paramInt, paramBoolean);
		this.activity = paramHalfFriendsActivity;
	}
}
