/*
 * Handles a details reply that renders either as a list or as a grid. On result "1" it builds the
 * header from data.head plus data.list_mode, then parses data.list into whichever adapter the
 * activity's listMode selects. Both adapters page the same way: page one replaces the items and is
 * set on listView, later pages append, the page counter advances, and data.isnext keeps or removes
 * the auto-load footer. Any other result removes the footer; exceptions are logged and the spinner
 * stops afterwards.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v3.DetailsTrifleLadyBroActivity;
import com.qh.half.model.LadyBroData;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

import org.json.JSONObject;

public class DetailsTrifleLadyBroJsonCallback implements JsonTask.JsonCallBack{
	final DetailsTrifleLadyBroActivity activity;
	
	public DetailsTrifleLadyBroJsonCallback(DetailsTrifleLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("result").equals("1")) {
				Gson gson = new Gson();
				LadyBroData headData = 
						gson.fromJson(json.getJSONObject("data")
								.getString("head"), new DetailsTrifleLadyBroHeadTypeToken(this).getType());
				headData.setList_mode(json.getJSONObject("data")
						.getString("list_mode"));
				// A list_mode of "1" sets the header's show flag to false; any other value sets it
				// to true.
				if (json.getJSONObject("data").getString("list_mode").equals("1")) {
					headData.setIs_show(false);
				}
				else{
					headData.setIs_show(true);
				}
				DetailsTrifleLadyBroActivity.updateHeader(activity, headData);
				ArrayList<LeftPhoto> list = 
						gson.fromJson(json.getJSONObject("data")
								.getString("list"), new DetailsTrifleLadyBroListTypeToken(this).getType());
				// The adapter is chosen from the activity's own listMode field, not from the
				// list_mode value parsed above.
				if (activity.listMode.equals("1")) {
					// Page one replaces the items, even when empty, and attaches the adapter.
					if (activity.adapter.getPage()==1) {
						activity.adapter.setDatas(list);
						activity.listView.setAdapter(activity.adapter);
					}
					else
						activity.adapter.getDatas().addAll(list);
					// The counter advances even for an empty page, e.g. a page-1 reply leaves it
					// at 2, so the next reply appends.
					activity.adapter.setPage(activity.adapter.getPage()+1);
					System.err.println("11111111111122");
					if (json.getJSONObject("data").getString("isnext").equals("1")) {
						System.err.println("111111111111");
						activity.listView.showFootView();
					}
					else {
						activity.listView.removeFootView();
					}
					activity.adapter.notifyDataSetChanged();
				}else {
					if (activity.gridAdapter.getPage()==1) {
						activity.gridAdapter.setDatas(list);
						// Only page one attaches gridAdapter to listView; later pages append to
						// the adapter already attached.
						activity.listView.setAdapter(activity.gridAdapter);
					}
					else
						activity.gridAdapter.getDatas().addAll(list);
					activity.gridAdapter.setPage(activity.gridAdapter.getPage()+1);
					if (json.getJSONObject("data").getString("isnext").equals("1")) {
						activity.listView.showFootView();
					}
					else {
						activity.listView.removeFootView();
					}
					activity.gridAdapter.notifyDataSetChanged();
				}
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
