/*
 * Parses a paged list reply for the login screen into the activity's adapter. The adapter's page
 * counter decides whether items are replaced or appended, and the refresh spinner stops on every
 * outcome.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v3.LoginActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

import org.json.JSONObject;

public class LoginListCallback implements JsonTask.JsonCallBack {

	final LoginActivity activity;

	public LoginListCallback(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int type, String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			Gson gson = new Gson();
			ArrayList<LeftPhoto> newDatas = gson.fromJson(jsonObj.getString("left_photo"), new LeftPhotoTypeToken2(this).getType());
			if (jsonObj.getString("result").equals("1")) {
				// Page 1 replaces the items, even when a refresh returns nothing.
				if (activity.adapter.getPage() == 1) {
					activity.adapter.setDatas(newDatas);
				} else {
					activity.adapter.getDatas().addAll(newDatas);
				}
				// Advances the page only on success, for example from 1 to 2, so a failed reply
				// leaves the page number unchanged.
				activity.adapter.setPage(activity.adapter.getPage() + 1);
				// An "isnext" of "1" keeps the footer that triggers further loads; any other value
				// removes it.
				if (jsonObj.getString("isnext").equals("1"))
					activity.listView.showFootView();
				else
					activity.listView.removeFootView();

				activity.adapter.notifyDataSetChanged();
			} else {
				activity.listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		// Sits after the try block, so the spinner also stops when parsing throws.
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getError(int type) {
		activity.refreshLayout.setRefreshing(false);
	}

}
