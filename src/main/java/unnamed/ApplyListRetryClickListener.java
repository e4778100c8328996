/*
 * Click handler that retries a row by calling the adapter's loadDataAction with the row data and
 * position captured at construction.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.ApplyListSecretAdapter;
import com.qh.half.model.SecretApplyListData;

public class ApplyListRetryClickListener implements View.OnClickListener {

  final ApplyListSecretAdapter adapter;

  public ApplyListRetryClickListener(ApplyListSecretAdapter adapter, SecretApplyListData data, int position) {
    this.adapter = adapter;
    this.data = data;
    this.position = position;
  }

  private final SecretApplyListData data;
  private final int position;

  @Override
  public void onClick(View v) {
    // ApplyListLoadClickListener makes the identical call, so retry and load share one code path.
    adapter.loadDataAction(data, position);
  }

}
