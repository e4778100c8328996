/*
 * Handles the grid-view details reply. On result "1" it parses data.head into the activity's data
 * field and data.list into photos, then fills the title, owner-only menu button, background and
 * avatar images, name and description. It also fills the adapter on page one and shows or hides
 * the "more" text from data.isnext. Exceptions are logged, and the refresh spinner is stopped
 * after each reply and on a network error.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.half.activity.v3.DetailsTrifleGridViewLadyBroActivity;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class DetailsTrifleGridViewInfoCallback implements JsonTask.JsonCallBack{
	final DetailsTrifleGridViewLadyBroActivity activity;
	
	public DetailsTrifleGridViewInfoCallback(DetailsTrifleGridViewLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		try {
			JSONObject json = new JSONObject(response);
			// Any other result skips every UI update; only the spinner is stopped below.
			if (json.getString("result").equals("1")) {
				Gson gson = new Gson();
				activity.data = 
						gson.fromJson(json.getJSONObject("data")
								.getString("head"), new DetailsTrifleGridViewHeadTypeToken(this).getType());
				ArrayList<LeftPhoto> photoList = 
						gson.fromJson(json.getJSONObject("data")
								.getString("list"), new DetailsTrifleGridViewListTypeToken(this).getType());
				activity.titleText.setText(activity.data.getName().trim());
				// getOwner_id is dereferenced, so a head with no owner id throws into the catch
				// block and the remaining UI steps for this reply are skipped.
				if (activity.data.getOwner_id().equals(Utils.get_user_id(activity.context))) {
					activity.menuButton.setVisibility(View.VISIBLE);
				}
				else {
					activity.menuButton.setVisibility(View.GONE);
				}
				ImageLoadUtil.show(activity.context, activity.data.getPhoto(), activity.bgImage);
				ImageLoadUtil.show(activity.context, activity.data.getOwner_head(), activity.headImage);
				activity.nameText.setText(activity.data.getOwner_name());
				activity.descText.setText(activity.data.getDescrip());
				// The parsed list reaches the adapter only when it is on page one, and this
				// callback does not change the page number.
				if (activity.adapter.getPage() == 1) {
					activity.adapter.setDatas(photoList);
				}
				if (json.getJSONObject("data").getString("isnext").equals("1")) {
					activity.moveText.setVisibility(View.VISIBLE);
				}
				else {
					activity.moveText.setVisibility(View.GONE);
				}
				activity.adapter.notifyDataSetChanged();
				// Posting the scroll runnable queues it on the handler, so it runs after this
				// callback returns and after the adapter refresh has been requested.
				activity.handler.post(activity.scrollViewRunable);
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		activity.refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void getError(int requestCode) {
		activity.refreshLayout.setRefreshing(false);
	}

}
