/*
 * Receives the server reply after a comment is posted. On both reply and error it re-enables
 * submitting on the activity, and on a reply it copies the returned discuss_id into the posted
 * DiscussList.
 */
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

	public CommentCallback(HomeChatDetailActivity activity, DiscussList discuss)
	{
		this.activity = activity;
		this.discuss = discuss;
	}

	@Override
	public void getError(int id)
	{
		HomeChatDetailActivity.setCanSubmit(this.activity, true);
		// An error also stops the pull-to-refresh spinner.
		this.activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr)
	{
		HomeChatDetailActivity.setCanSubmit(this.activity, true);
		try
		{
			JSONObject json = new JSONObject(jsonStr);
			// discuss_id is written before result is checked, so even a failed reply overwrites
			// it, with an empty string if the key is absent.
			this.discuss.discuss_id = json.optString("discuss_id");
			// Only the string "1" counts as success, and the outcome is just printed.
			if ("1".equals(json.optString("result")))
				System.out.println("评论成功");
			else System.out.println("评论失败");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
