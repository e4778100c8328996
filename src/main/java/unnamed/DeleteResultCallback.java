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

	public DeleteResultCallback(HomeChatDetailActivity paramHomeChatDetailActivity, int paramInt1, int paramInt2)
	{
		this.activity = paramHomeChatDetailActivity;
		this.type = paramInt1;
		this.position = paramInt2;
	}

	@Override
	public void getError(int paramInt)
	{
		this.activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int rv, String result)
	{
		try
		{
			JSONObject localJSONObject = new JSONObject(result);
			if (this.type == 2)
				SM.toast(activity, activity.getResources().getString(R.string.report_success));
			if ((this.type == 1) && ("1".equals(localJSONObject.optString("result"))))
			{
				activity.chatAdapter.getDatas().remove(this.position);
				activity.chatAdapter.notifyDataSetChanged();
			}
			else if (this.type == 1)
				SM.toast(activity, activity.getResources().getString(R.string.report_erro));
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
	}
}
