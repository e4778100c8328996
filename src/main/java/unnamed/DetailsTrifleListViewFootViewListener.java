/*
 * Forwards the auto-loading list's footer callback to
 * DetailsTrifleListViewLadyBroActivity.reloadDetails, so reaching the footer starts another
 * details request for this activity.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.DetailsTrifleListViewLadyBroActivity;

public class DetailsTrifleListViewFootViewListener implements ListViewWithAutoLoad.FootViewListener{
	final DetailsTrifleListViewLadyBroActivity activity;
	
	public DetailsTrifleListViewFootViewListener(DetailsTrifleListViewLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback() {
		DetailsTrifleListViewLadyBroActivity.reloadDetails(activity);
	}

}
