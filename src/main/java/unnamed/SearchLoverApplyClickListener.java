/*
 * Sends a lover application for one search row and, on a successful reply, updates the row and
 * hands it to the adapter's header listener. onClick posts the form through JsonTask and passes
 * this object as the callback, so the reply comes back to getJsonCallBack. getError is empty, so a
 * failed request leaves the row as it was.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.SearchLoverAdapter;
import com.qh.half.model.LoversData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 申请成为情侣：act=add，apply_id 为这一行用户的 id（lovers_id）。成功后这一行以“已申请”状态交给
 * updateHeadViewListener，作为列表头显示（可取消申请），lovers_id 换成回复里的关系 id。
 */
public class SearchLoverApplyClickListener implements View.OnClickListener, JsonTask.JsonCallBack {
    final SearchLoverAdapter adapter;
    private final LoversData lovers;

    public SearchLoverApplyClickListener(SearchLoverAdapter adapter, LoversData lovers) {
        this.adapter = adapter;
        this.lovers = lovers;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("user_id", Utils.get_user_id(adapter.getContext()));
        params.put("apply_id", lovers.getLovers_id());
        params.put("act", "add");
        // The url is the user's saved url root plus the lovers action path. The id 1 is handed
        // back to both callbacks, but neither of them reads it.
        new JsonTask(adapter.getContext(), Utils.get_url_root(adapter.getContext()) + ApiSite.half_lovers_action, this, 1, "正在申请")
                .asyncJson(params, true);
    }

    @Override
    public void getJsonCallBack(int id, String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            // The server's msg is toasted before the result is checked, so a refusal is shown as
            // well as a success.
            SM.toast(adapter.getContext(), json.optString("msg"));
            // getString throws when result is absent; the catch below then only logs it, and the
            // row keeps its old id and state.
            if (json.getString("result").equals("1")) {
                // The row object is changed in place before the callback, so anything else holding
                // this LoversData sees the new id and state "2".
                lovers.lovers_id = json.getString("lovers_id");
                lovers.apply_lovers_state = "2";
                // With no listener set, the change stays in the row object only.
                if (adapter.updateHeadViewListener != null) {
                    adapter.updateHeadViewListener.callback(lovers);
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int id) {
    }
}
