/*
 * Hands a picture search reply to onSearchResult with the flag set to true. On failure it shows a
 * toast asking the user to try again and leaves the refresh state untouched.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.v3.SearchPicActivity;

public class SearchPicJsonCallback implements JsonTask.JsonCallBack{
    final SearchPicActivity activity;

	public SearchPicJsonCallback(SearchPicActivity activity){
	   this.activity = activity;
    }

	@Override
	public void getJsonCallBack(int pageFlag, String json) {
		SearchPicActivity.onSearchResult(activity, json, true);
	}

	@Override
	public void getError(int pageFlag) {
		SM.toast(activity.context, "搜索超时，请再试一次");
	}
}
