/*
 * Handles the reply to the agree request that SecretApplyAgreeClickListener sends. A result of "1"
 * closes the dialog, calls the adapter's upJoinStateListener through the owning listener, and
 * saves secret_join as true with SM.spSaveBoolean. Any other result shows a failure toast, and
 * parse errors or missing keys are caught and logged.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import org.json.JSONObject;

/**
 * 同意申请回调
 *
 * 
 */
class SecretApplyAgreeCallback implements JsonTask.JsonCallBack {

  final SecretApplyAgreeClickListener owner;

  /**
   * 构造函数
   */
  SecretApplyAgreeCallback(SecretApplyAgreeClickListener owner, Dialog dialog, Context context) {
    this.owner = owner;
    this.dialog = dialog;
    this.context = context;
  }

  private final Dialog dialog;
  private final Context context;

  @Override
  public void getError(int code) {

  }

  @Override
  public void getJsonCallBack(int code, String json) {
    try {
      JSONObject jb = new JSONObject(json);
      if (jb.getString("result").equals("1")) {
        if (dialog.isShowing() && dialog != null) {
          dialog.dismiss();
        }
        owner.adapter.upJoinStateListener.callback();
        SM.spSaveBoolean(context, "secret_join", true);
      } else {
        SM.toast(context, "接受失败");
      }
    } catch (Exception e) {
      Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
    }
  }

}
