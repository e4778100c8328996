/*
 * Click handler that asks the adapter to show dialogSecretApply for the captured row data, using
 * the adapter's own context.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.ApplyListSecretAdapter;
import com.qh.half.model.SecretApplyListData;

public class SecretApplyDialogClickListener implements View.OnClickListener {

  final ApplyListSecretAdapter adapter;

  /**
   * 构造函数
   */
  public SecretApplyDialogClickListener(ApplyListSecretAdapter adapter, SecretApplyListData data) {
    this.adapter = adapter;
    this.data = data;
  }

  private final SecretApplyListData data;

  @Override
  public void onClick(View v) {
    adapter.dialogSecretApply(data, adapter.context);
  }

}
