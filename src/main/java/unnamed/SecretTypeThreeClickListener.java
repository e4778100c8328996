/*
 * Click handler that sets SecretActivity's orderBy to "3" and then calls loadDatas, so the list is
 * fetched again after the change.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretTypeThreeClickListener implements View.OnClickListener {

	final SecretActivity activity;

	public SecretTypeThreeClickListener(SecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.orderBy = "3";
		activity.loadDatas();
		
	}

}
