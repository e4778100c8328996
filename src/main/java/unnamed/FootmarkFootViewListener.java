/*
 * Footer callback for the footmark list. Reaching the footer calls the activity's loadDatas to
 * fetch more items.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.FootmarkActivity;

public class FootmarkFootViewListener implements ListViewWithAutoLoad.FootViewListener{
	final FootmarkActivity activity;
	
	public FootmarkFootViewListener(FootmarkActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}

}
