/*
 * Handles the list-view details reply. On result "1" it parses data.list. On page one it also
 * parses data.head into the activity's data field, sets the title, shows the right button only to
 * the owner and refreshes the header before replacing the items. Later pages append, the page
 * counter advances by one, and data.isnext shows or removes the footer. Other results remove the
 * footer; exceptions are logged and the spinner stops afterwards.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.half.activity.v3.DetailsTrifleListViewLadyBroActivity;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class DetailsTrifleListViewJsonCallback implements JsonTask.JsonCallBack{
	final DetailsTrifleListViewLadyBroActivity activity;
	
	public DetailsTrifleListViewJsonCallback(DetailsTrifleListViewLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("result").equals("1")) {
				Gson gson = new Gson();
				ArrayList<LeftPhoto> list = 
						gson.fromJson(json.getJSONObject("data")
								.getString("list"), new DetailsTrifleListViewListTypeToken(this).getType());
				// Page one replaces the items even when the list is empty.
				if (activity.adapter.getPage()==1) {
					activity.data = 
							gson.fromJson(json.getJSONObject("data")
									.getString("head"), new DetailsTrifleListViewHeadTypeToken(this).getType());
					activity.titleView.setText(activity.data.getName());
					// getOwner_id is dereferenced, so a head with no owner id ends in the catch
					// block before the items are set.
					if (activity.data.getOwner_id().equals(Utils.get_user_id(activity.context))) {
						activity.rightButton.setVisibility(View.VISIBLE);
					}
					else {
						activity.rightButton.setVisibility(View.GONE);
					}
					DetailsTrifleListViewLadyBroActivity.updateHeader(activity, activity.data);
					activity.adapter.setDatas(list);
				}
				else
					activity.adapter.getDatas().addAll(list);
				// Example: once page 1 is shown the counter reads 2, so the next reply skips the
				// head and appends.
				activity.adapter.setPage(activity.adapter.getPage()+1);
				if (json.getJSONObject("data").getString("isnext").equals("1")) {
					activity.listView.showFootView();
				}
				else {
					activity.listView.removeFootView();
				}
				activity.adapter.notifyDataSetChanged();
			}
			else{
				activity.listView.removeFootView();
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
