/*
 * Loads the next page of rewards through the activity when the auto-loading list's footer fires.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.RewardsActivity;

public class RewardsFootListener implements ListViewWithAutoLoad.FootViewListener {

	final RewardsActivity activity;

	public RewardsFootListener(RewardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}

}
