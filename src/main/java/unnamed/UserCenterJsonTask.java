/*
 * A JsonTask that passes context, URL, callback, tag and show flag straight to the superclass and
 * also keeps a fragment reference.
 */
package unnamed;

import android.content.Context;
import android.plus.JsonTask;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

public class UserCenterJsonTask extends JsonTask
{
	final UserCenterV3Fragment fragment;

	public UserCenterJsonTask(UserCenterV3Fragment fragment, Context ctx, String url, JsonTask.JsonCallBack jcb, int tag, boolean show)
	{
		super(ctx, url, jcb, tag, show);
		this.fragment = fragment;
	}
	
}
