/*
 * Click handler that sets SecretActivity's orderBy to "5" and then calls loadDatas, so the list is
 * fetched again after the change.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretTypeFiveClickListener implements View.OnClickListener {

	final SecretActivity activity;

	public SecretTypeFiveClickListener(SecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.orderBy = "5";
		activity.loadDatas();
	}

}
