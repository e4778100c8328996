/*
 * Handles the server reply to an unfollow request from the fans list. On result "1" it hides the
 * friend button, shows the add button and sets the row data's relation to "0". Any other result,
 * or a network error, shows the cancel-focus error toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.SearchMyFansAdapter;
import com.qh.half.model.SearchMyFansData;

import org.json.JSONException;
import org.json.JSONObject;

public class UnfollowFansCallback implements JsonTask.JsonCallBack {

	private final SearchMyFansAdapter.FansViewHolder holder;
	final SearchMyFansAdapter adapter;

	private final SearchMyFansData data;

	public UnfollowFansCallback(SearchMyFansAdapter adapter1,
			SearchMyFansAdapter.FansViewHolder holder1, SearchMyFansData data1) {
		this.adapter = adapter1;
		this.holder = holder1;
		this.data = data1;
	}

	@Override
	public void getJsonCallBack(int id, String jsons) {
		try {
			JSONObject jsonobject = new JSONObject(jsons);
			String r = jsonobject.getString("result");
			if (r.equals("1")) {
				holder.friendButton.setVisibility(View.GONE);
				holder.addFriendButton.setVisibility(View.VISIBLE);
				data.setSearch_relations("0");
			} else {
				SM.toast(SearchMyFansAdapter.getContext(adapter), SearchMyFansAdapter.getContext(adapter).getResources()
						.getString(R.string.cancle_focus_erro));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void getError(int id) {
		SM.toast(SearchMyFansAdapter.getContext(adapter), SearchMyFansAdapter.getContext(adapter).getResources()
				.getString(R.string.cancle_focus_erro));
	}

}
