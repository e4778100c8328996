/*
 * Click handler that asks the adapter to run loadDataAction for the row data and position captured
 * when the listener was created.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.ApplyListSecretAdapter;
import com.qh.half.model.SecretApplyListData;

public class ApplyListLoadClickListener implements View.OnClickListener {

  final ApplyListSecretAdapter adapter;

  public ApplyListLoadClickListener(ApplyListSecretAdapter adapter, SecretApplyListData data, int position) {
    this.adapter = adapter;
    this.data = data;
    this.position = position;
  }

  private final SecretApplyListData data;
  private final int position;

  @Override
  public void onClick(View v) {
    // ApplyListRetryClickListener makes the same call, so both buttons go through one code path.
    adapter.loadDataAction(data, position);
  }

}
