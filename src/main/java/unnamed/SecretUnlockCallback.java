/*
 * Handles a JSON reply for TaskSecretActivity. A result of "1" shows a success toast, closes
 * removeDialog if it is open and finishes the activity; any other result shows a failure toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.TaskSecretActivity;

import org.json.JSONObject;

public class SecretUnlockCallback implements JsonTask.JsonCallBack {

  final TaskSecretActivity activity;

  public SecretUnlockCallback(TaskSecretActivity activity) {
    this.activity = activity;
  }


  @Override
  public void getError(int code) {

  }

  /**
   * 解除后处理
   */
  @Override
  public void getJsonCallBack(int code, String json) {
    try {
      JSONObject jb = new JSONObject(json);
      if (jb.getString("result").equals("1")) {
        SM.toast(activity.context, "解除成功");
        // The null check comes first, so isShowing is never called on a missing dialog.
        if (activity.removeDialog != null && activity.removeDialog.isShowing()) {
          activity.removeDialog.dismiss();
        }
        activity.finish();
      } else {
        SM.toast(activity.context, "解除失败");
      }
    } catch (Exception e) {
      Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
    }
  }

}
