/*
 * Passes each successful reply to ThemeRewardsActivity.onDetailLoaded; on error it only stops the
 * pull-to-refresh spinner, so the list does not stay in the refreshing state.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.ThemeRewardsActivity;

/**
 * 加载数据
 * 
 */
public class ThemeRewardsDataCallback implements JsonTask.JsonCallBack {

	final ThemeRewardsActivity activity;
	
	public ThemeRewardsDataCallback(ThemeRewardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getError(int code) {
		//刷新结束
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getJsonCallBack(int code, String json) {
		ThemeRewardsActivity.onDetailLoaded(activity, json);
	}


}
