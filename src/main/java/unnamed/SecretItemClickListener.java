/*
 * Click handler that passes its row's secret list data to the adapter's showApplyDialogListener.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.SecretAdapter;
import com.qh.half.model.SecretListData;

public class SecretItemClickListener implements View.OnClickListener {

	private final SecretListData data;
	final SecretAdapter adapter;

	public SecretItemClickListener(SecretAdapter adapter1,
			SecretListData data1) {
		this.adapter = adapter1;
		this.data = data1;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time; while it is null, taps do nothing.
		if (adapter.showApplyDialogListener != null) {
			adapter.showApplyDialogListener.callback(data);
		}
	}
}
