/*
 * Broadcast receiver that asks TabHostActivity to refresh its push badges on any intent it
 * receives; the intent's contents are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.half.activity.TabHostActivity;

public class TabBroadcastReceiver extends BroadcastReceiver {

	final TabHostActivity activity;

	public TabBroadcastReceiver(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		activity.refreshPushBadges();
	}
}
