/*
 * Footer callback from ListViewWithAutoLoad that calls loadDatas. Unlike the refresh listener, it
 * leaves the adapter's page unchanged.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.ThemeRewardsActivity;

//加载
public class ThemeRewardsLoadMoreListener implements ListViewWithAutoLoad.FootViewListener{

	final ThemeRewardsActivity activity;
	
	public ThemeRewardsLoadMoreListener(ThemeRewardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}
}
