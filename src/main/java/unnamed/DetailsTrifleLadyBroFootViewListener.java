/*
 * Forwards the auto-loading list's footer callback to DetailsTrifleLadyBroActivity.reloadDetails,
 * so reaching the footer starts another details request for the same activity.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.DetailsTrifleLadyBroActivity;

public class DetailsTrifleLadyBroFootViewListener implements ListViewWithAutoLoad.FootViewListener{
	final DetailsTrifleLadyBroActivity activity;
	
	public DetailsTrifleLadyBroFootViewListener(DetailsTrifleLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback() {
		DetailsTrifleLadyBroActivity.reloadDetails(activity);
	}

}
