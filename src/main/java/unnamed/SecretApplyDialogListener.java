/*
 * Receives the adapter's request to show the apply dialog for a row, and opens it through
 * dialogSecretApply with the activity's context and that row's data.
 */
package unnamed;

import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.adapter.SecretAdapter;
import com.qh.half.model.SecretListData;

public class SecretApplyDialogListener implements SecretAdapter.ShowApplyDialogListener{
    final SecretActivity activity;

	public SecretApplyDialogListener(SecretActivity activity){
	   this.activity = activity;
    }

	@Override
	public void callback(SecretListData listData) {
		activity.dialogSecretApply(activity.context, listData);
	}
}
