/*
 * Sends an agree action for one secret application when tapped. It fills the adapter's shared
 * params map with the pass key, the current user id, the application id and the act value, then
 * posts the map with JsonTask to the apply action endpoint. SecretApplyAgreeCallback handles the
 * reply with the same dialog and context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.plus.JsonTask;
import android.view.View;

import com.qh.half.adapter.ApplyListSecretAdapter;
import com.qh.half.model.SecretApplyListData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

/**
 * 同意申请
 * 
 * 
 */
public class SecretApplyAgreeClickListener implements View.OnClickListener {

  final ApplyListSecretAdapter adapter;

  /**
   * 构造函数
   */
  public SecretApplyAgreeClickListener(ApplyListSecretAdapter adapter, Context context, SecretApplyListData data,
                                       Dialog dialog) {
    this.adapter = adapter;
    this.context = context;
    this.data = data;
    this.dialog = dialog;
  }

  private final Context context;
  private final SecretApplyListData data;
  private final Dialog dialog;

  @Override
  public void onClick(View v) {
    // Each click puts a new map in the adapter's params, so values from an earlier request built
    // in that field do not carry over.
    adapter.params = new HashMap<String, Object>();
    adapter.params.put("pass_key", ApiSite.pass_key);
    adapter.params.put("user_id", Utils.get_user_id(context));
    adapter.params.put("beau_apply_id", data.getBeau_apply_id());
    adapter.params.put("act", "agree");//接受申请
    new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_beau_apply_action,
        new SecretApplyAgreeCallback(this, dialog, context), 1).asyncJson(adapter.params, true);
  }

}
