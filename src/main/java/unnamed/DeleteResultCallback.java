/*
 * Handles the server reply to the activity's delete call, where types 2 and 1 take different
 * paths.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.activity.HomeChatDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteResultCallback
	implements JsonTask.JsonCallBack
{
	final HomeChatDetailActivity activity;
	private final int type;
	private final int position;

	public DeleteResultCallback(HomeChatDetailActivity activity, int type, int position)
	{
		this.activity = activity;
		this.type = type;
		this.position = position;
	}

	@Override
	public void getError(int id)
	{
		// An error only stops the spinner and leaves the list unchanged.
		this.activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr)
	{
		try
		{
			JSONObject json = new JSONObject(jsonStr);
			// Type 2 toasts report_success whenever the reply parses as JSON, whatever its result
			// field holds.
			if (this.type == 2)
				SM.toast(activity, activity.getResources().getString(R.string.report_success));
			// Type 1 with result "1" removes the row at position and redraws the list, so position
			// must still index that row when the reply arrives. Type 1 with any other result
			// toasts report_erro.
			if ((this.type == 1) && ("1".equals(json.optString("result"))))
			{
				activity.chatAdapter.getDatas().remove(this.position);
				activity.chatAdapter.notifyDataSetChanged();
			}
			else if (this.type == 1)
				SM.toast(activity, activity.getResources().getString(R.string.report_erro));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
