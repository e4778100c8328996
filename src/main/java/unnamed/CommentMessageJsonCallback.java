/*
 * Handles one page of comment messages for CommentMessageActivity. Unread and read lists are
 * parsed separately and joined with the unread ones first. The adapter's page decides between
 * replacing and appending, and "isnext" decides whether the load-more footer stays.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v3.CommentMessageActivity;
import com.qh.half.model.MessageRes;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommentMessageJsonCallback implements JsonTask.JsonCallBack {
    final CommentMessageActivity activity;

    public CommentMessageJsonCallback(CommentMessageActivity act) {
        activity = act;
    }

    @Override public void getJsonCallBack(int flag, String jsonStr) {
        try {
            JSONObject jb = new JSONObject(jsonStr);
            if (jb.getString("result").equals("1")) {
                // The unread count is stored on the activity for every page, but only page 1
                // passes it to the adapter.
                ArrayList<MessageRes> ur_datas = new Gson().fromJson(jb.getJSONObject("data").getString("message_unread_list"), new CommentUnreadTypeToken(this).getType());
                CommentMessageActivity.setMessageType(activity, ur_datas.size());
                ArrayList<MessageRes> r_datas = new Gson().fromJson(jb.getJSONObject("data").getString("message_read_list"), new CommentReadTypeToken(this).getType());
                ArrayList<MessageRes> datas = new ArrayList<MessageRes>();
                datas.addAll(ur_datas);
                // Unread rows are placed before read rows, which is what allows un_read_size to
                // mark the leading rows.
                datas.addAll(r_datas);

                // Only page 1 replaces the list, even when empty, and sets un_read_size, so the first
                // un_read_size rows are unread. For example, 2 unread and 5 read give 7 rows with
                // un_read_size 2.
                if (activity.adapter.getPage() == 1) {
                    activity.adapter.setDatas(datas);
                    activity.adapter.setUn_read_size(CommentMessageActivity.getMessageType(activity));
                } else {
                    activity.adapter.getDatas().addAll(datas);
                }

                // The page advances after each successful parse. For example, 1 becomes 2, so the
                // next footer load asks for page 2.
                activity.adapter.setPage(activity.adapter.getPage() + 1);

                if (jb.getJSONObject("data").getString("isnext").equals("1")) {
                    activity.listView.showFootView();
                } else {
                    activity.listView.removeFootView();
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                // When the server's result is not "1", the footer goes away and the current rows
                // stay unchanged.
                activity.listView.removeFootView();
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // Runs on success, on a failed result and after a caught exception, so the spinner stops
        // in all three cases.
        activity.refreshLayout.setRefreshing(false);
    }

    @Override public void getError(int flag) {
        activity.refreshLayout.setRefreshing(false);
    }
}
