package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.model.DiscussList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentCallback
	implements JsonTask.JsonCallBack
{
	final HomeChatDetailActivity activity;

	private final DiscussList discuss;

	public CommentCallback(HomeChatDetailActivity paramHomeChatDetailActivity, DiscussList paramDiscussList)
	{
		this.activity = paramHomeChatDetailActivity;
		this.discuss = paramDiscussList;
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
			JSONObject localJSONObject = new JSONObject(result);
			this.discuss.discuss_id = localJSONObject.optString("discuss_id");
			if ("1".equals(localJSONObject.optString("result")))
				System.out.println("评论成功");
			else System.out.println("评论失败");
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
	}
}
