/*
 * Handles the server reply to a remove request for one application row. A result of "1" drops that
 * row from the adapter's list and calls upDataListener; any other result shows a failure toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.adapter.ApplyListSecretAdapter;

import org.json.JSONObject;

public class ApplyListRemoveCallback implements JsonTask.JsonCallBack {

  final ApplyListSecretAdapter adapter;

  public ApplyListRemoveCallback(ApplyListSecretAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private final int position;

  @Override
  public void getError(int code) {

  }
  /**
   * 删除
   */
  @Override
  public void getJsonCallBack(int code, String json) {
    try {
      JSONObject jb = new JSONObject(json);
      if (jb.getString("result").equals("1")) {
        // Removal is by index, so the position must still match the row; an out-of-range index
        // throws, and the catch below only logs it.
        adapter.datas.remove(position);
        adapter.upDataListener.callback();
      } else {
        SM.toast(adapter.context, "操作失败");
      }
    } catch (Exception e) {
      Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
    }
  }

}
