/*
 * Handles the response for one page of SecretApplyListData and loads it into
 * ApplyListSecretActivity's adapter and list view. The adapter's page number decides whether the
 * rows replace the list or are appended. The "isnext" flag decides whether the load-more footer
 * stays visible.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v3.ApplyListSecretActivity;
import com.qh.half.model.SecretApplyListData;

import java.util.ArrayList;

import org.json.JSONObject;

public class ApplyListJsonCallback implements JsonTask.JsonCallBack {
    final ApplyListSecretActivity activity;

    public ApplyListJsonCallback(ApplyListSecretActivity act) {
        activity = act;
    }

    @Override public void getJsonCallBack(int flag, String jsonStr) {
        try {
            JSONObject jb = new JSONObject(jsonStr);
            if (jb.getString("result").equals("1")) {
                // The list arrives as a JSON string under data.list and is parsed by Gson using
                // the generic list type that ApplyListTypeToken captures.
                ArrayList<SecretApplyListData> datas = new Gson().fromJson(jb.getJSONObject("data").getString("list"), new ApplyListTypeToken(this).getType());

                // A first page, even an empty one, replaces the adapter list. Every other
                // case appends.
                if (activity.adapter.getPage() == 1) {
                    activity.adapter.setDatas(datas);
                } else {
                    activity.adapter.getDatas().addAll(datas);
                }

                // The page advances only after a successful parse, so the next footer load asks
                // for the following page. For example, a refresh sets page 1, the reply moves it
                // to 2, and the footer then requests page 2.
                activity.adapter.setPage(activity.adapter.getPage() + 1);

                if (jb.getJSONObject("data").getString("isnext").equals("1")) {
                    activity.listView.showFootView();
                } else {
                    activity.listView.removeFootView();
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                // When the server's result is not "1", the footer is removed and the rows already
                // shown stay as they are.
                activity.listView.removeFootView();
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // Reached after success, a failed result and a caught parse exception alike, so the
        // refresh spinner stops in all three cases.
        activity.refreshLayout.setRefreshing(false);
    }

    @Override public void getError(int flag) {
        activity.refreshLayout.setRefreshing(false);
    }
}
