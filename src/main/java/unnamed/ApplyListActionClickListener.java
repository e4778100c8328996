/*
 * Handles a tap on one application row according to the adapter's act value: success opens
 * TaskSecretActivity with the row's beau_id, while to_me and from_me pass the row to the adapter's
 * Persondialog with that same mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.TaskSecretActivity;
import com.qh.half.adapter.ApplyListSecretAdapter;
import com.qh.half.model.SecretApplyListData;

/**
 * 处理申请事件
 * 
 * 
 */
public class ApplyListActionClickListener implements View.OnClickListener {

  final ApplyListSecretAdapter adapter;

  public ApplyListActionClickListener(ApplyListSecretAdapter adapter, SecretApplyListData data) {
    this.adapter = adapter;
    this.data = data;
  }

  private final SecretApplyListData data;

  @Override
  public void onClick(View v) {
    // The three checks are independent ifs, not else-if; an act value other than these three makes
    // the click do nothing.
    if (adapter.getAct().equals("success")) {
      Intent intent = new Intent(adapter.context, TaskSecretActivity.class);
      intent.putExtra("beau_id", data.getBeau_id());
      ((Activity) adapter.context).startActivity(intent);
    }
    if (adapter.getAct().equals("to_me")) {
      adapter.Persondialog(data, "to_me");
    }
    if (adapter.getAct().equals("from_me")) {
      adapter.Persondialog(data, "from_me");
    }
  }

}
