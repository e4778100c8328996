/*
 * Loads more messages by calling the activity's loadDatas when the auto-loading list reaches its
 * footer.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.MessageOtherActivity;

public class MessageOtherFootListener implements ListViewWithAutoLoad.FootViewListener {

	final MessageOtherActivity activity;
	
	public MessageOtherFootListener(MessageOtherActivity activity){this.activity =activity;}
	
	@Override
	public void callback() {
		activity.loadDatas();
	}

}
