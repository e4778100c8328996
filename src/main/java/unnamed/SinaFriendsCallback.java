/*
 * Shows the user's Sina friends, or an invite screen when there are none. The users array is
 * parsed with Gson, the activity's friend arrays are resized, and either a SinaFriendAdapter is
 * installed or the invite text, share picture and a toast are shown.
 */
package unnamed;

import android.plus.JsonTask;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.HalfFriendsActivity;
import com.qh.half.adapter.SinaFriendAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaFriendsCallback
	implements JsonTask.JsonCallBack
{
	final HalfFriendsActivity activity;

	public SinaFriendsCallback(HalfFriendsActivity activity)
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
		try
		{
			JSONObject json = new JSONObject(jsonStr);
			// getString throws JSONException when users is missing, which sends control to the
			// catch block.
			ArrayList sinaList = (ArrayList)new Gson().fromJson(json.getString("users"), new SinaModelTypeToken(this).getType());
			// A null parse becomes an empty list, so the arrays below get length 0 and the invite
			// branch runs.
			if (sinaList == null) sinaList = new ArrayList();
			this.activity.friendListView.removeFootView();
			// The name, id and photo arrays are sized to the friend count, so 5 users give three
			// arrays of 5 empty slots.
			this.activity.friendNames = new String[sinaList.size()];
			this.activity.friendIds = new String[sinaList.size()];
			this.activity.friendPhotos = new String[sinaList.size()];
			// The whole raw reply, not a single id, is appended to friendWbIds.
			this.activity.friendWbIds.add(jsonStr);
			if ((sinaList != null) && (sinaList.size() > 0))
			{
				this.activity.friendListView.setAdapter(new SinaFriendAdapter(sinaList, this.activity));
			}
			else
			{
				// With no friends, the list area is hidden and the invite text takes its place.
				this.activity.refreshLayout.setVisibility(View.GONE);
				HalfFriendsActivity.getInviteText(this.activity).setVisibility(View.VISIBLE);
				HalfFriendsActivity.getScrollLayout(this.activity).setText(this.activity.getResources().getString(R.string.invite_sina_friend));
				this.activity.getSharePic();
				Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_sina_friend), Toast.LENGTH_SHORT).show();
			}
			this.activity.friendListView.removeFootView();
			return;
		}
		catch (JSONException e)
		{
			// Only this failure path stops the refresh spinner; both paths remove the footer.
			e.printStackTrace();
			this.activity.refreshLayout.setRefreshing(false);
			this.activity.friendListView.removeFootView();
		}
	}
}
