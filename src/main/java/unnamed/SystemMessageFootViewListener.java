/*
 * When the auto-loading list reaches its footer, this requests more system messages through
 * SystemMessageActivity.requestMessages without resetting the adapter's page.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.SystemMessageActivity;

public class SystemMessageFootViewListener implements ListViewWithAutoLoad.FootViewListener {

	final SystemMessageActivity activity;

	public SystemMessageFootViewListener(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		SystemMessageActivity.requestMessages(activity);
	}

}
