package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HomeChatDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentCallback
	implements JsonTask.JsonCallBack
{
	final HomeChatDetailActivity activity;

	public CommentCallback(HomeChatDetailActivity paramHomeChatDetailActivity)
	{
		this.activity = paramHomeChatDetailActivity;
	}

	@Override
	public void getError(int paramInt)
	{
		HomeChatDetailActivity.setCanSubmit(this.activity, true);
		this.activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int rv, String result)
	{
		HomeChatDetailActivity.setCanSubmit(this.activity, true);
		try
		{
			if ("1".equals(new JSONObject(result).optString("result")))
				System.out.println("评论成功");
			else System.out.println("评论失败");
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
	}
}
