/*
 * Called by the auto-loading list when its footer comes into view; it asks SecretActivity to load
 * more rows through loadDatas.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.SecretActivity;

public class SecretFootViewLoadListener  implements ListViewWithAutoLoad.FootViewListener {

	final SecretActivity activity;

	public SecretFootViewLoadListener(SecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
		
	}
	

}
