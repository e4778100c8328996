/*
 * Handles a build mark search reply. It parses the JSON, decodes data.list into the activity's
 * buildMarks, and merges that list into the adapter by page. It then updates the tips text,
 * advances the page counter, and shows or hides the load-more footer from the isnext flag. Any
 * exception, such as a missing key, is logged and skips the remaining steps. The refresh spinner
 * is stopped on every path.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.v3.SearchBuildMarkWithServerActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchBuildMarkJsonCallback implements JsonTask.JsonCallBack{
    final SearchBuildMarkWithServerActivity activity;

	public SearchBuildMarkJsonCallback(SearchBuildMarkWithServerActivity activity){
	   this.activity = activity;
    }

	@Override
	public void getJsonCallBack(int pageFlag, String json) {
		try {
		JSONObject jo = new JSONObject(json);
		// Only a result of "1" replaces buildMarks, so on any other result the size check below
		// works on whatever buildMarks already held.
		if (jo.getString("result").equals("1")) {
			JSONObject data=jo.getJSONObject("data");
			activity.buildMarks =(ArrayList) new Gson().fromJson(data.getString("list"), new BuildMarkListTypeToken2(this).getType());
			// A first page replaces the adapter data, even when empty. A later page is appended.
			if (activity.adapter.getPage() == 1) {
				activity.adapter.setDatas(activity.buildMarks);
			} else {
				activity.adapter.getDatas().addAll(activity.buildMarks);
			}
		}
		// With no rows, a toast reports no results and the tips show the city text instead of the
		// keyword.
		if(activity.buildMarks.size()==0){
			SM.toast(activity.context, "此关键字无搜索结果");
			activity.tipsView.setText(activity.cityView.getText().toString().trim()+"的搜索结果");
		}else if(activity.buildMarks.size()!=0){
			// A non-blank keyword is quoted in the tips, and a blank one falls back to nearby
			// places.
			if(activity.searchInput.getText().toString().trim().length()>0&&activity.searchInput.getText().toString().trim()!=null){
				activity.tipsView.setText("“"+String.valueOf(activity.searchInput.getText()).trim()+"”的搜索结果");
			}else{
				activity.tipsView.setText("你附近的地方");
			}
		}
		// The page counter advances on every parsed reply, so after page 1 loads the page is 2 and
		// the next footer load appends.
		activity.adapter.setPage(activity.adapter.getPage() + 1);
		// isnext is read again from data, so a reply without it throws here, is logged, and leaves
		// the footer and list view untouched.
		boolean isNext=jo.getJSONObject("data").getString("isnext").equals("1")?true:false;
		if(isNext){
			activity.listView.showFootView();
		}else{
			activity.listView.removeFootView();
		}
		activity.adapter.notifyDataSetChanged();
	} catch (Exception e) {
		Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
	}
	// This call sits outside the try, so the spinner stops after success and after a logged
	// exception alike.
	activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getError(int pageFlag) {
		// A failed request only stops the spinner, and the list and page stay as they were.
		activity.refreshLayout.setRefreshing(false);

	}  
}
