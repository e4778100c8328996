/*
 * Click handler that sets SecretActivity's orderBy to "4" and then calls loadDatas, so the list is
 * fetched again after the change.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretTypeFourClickListener implements View.OnClickListener {

	final SecretActivity activity;

	public SecretTypeFourClickListener(SecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.orderBy = "4";
		activity.loadDatas();
		
	}

}
