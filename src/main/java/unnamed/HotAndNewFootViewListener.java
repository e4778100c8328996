/*
 * Footer callback for the hot-and-new list. Reaching the footer calls the activity's loadDatas to
 * fetch more.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.HotAndNewActivity;

public class HotAndNewFootViewListener implements ListViewWithAutoLoad.FootViewListener{
	final HotAndNewActivity activity;
	
	public HotAndNewFootViewListener(HotAndNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}

}
