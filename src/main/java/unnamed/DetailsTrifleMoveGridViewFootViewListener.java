/*
 * Forwards the auto-loading grid's footer callback to
 * DetailsTrifleMoveGridViewLadyBroActivity.reloadDetails. Reaching the grid footer therefore
 * starts another details request for the same activity.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.activity.v3.DetailsTrifleMoveGridViewLadyBroActivity;

public class DetailsTrifleMoveGridViewFootViewListener implements GridViewWithAutoLoad.FootViewListener{
	final DetailsTrifleMoveGridViewLadyBroActivity activity;
	
	public DetailsTrifleMoveGridViewFootViewListener(DetailsTrifleMoveGridViewLadyBroActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback() {
		DetailsTrifleMoveGridViewLadyBroActivity.reloadDetails(activity);
	}

}
