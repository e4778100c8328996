/*
 * Turns a comment-list reply into the row's barrage display. The "discuss_list" string is parsed
 * with Gson into DiscussList items, and their contents and user names are copied into two parallel
 * lists. The adapter's barrageDialog is then shown over the row's barrageLayout at screen width.
 * An empty list only shows a toast, and any exception is logged through Log4Trace.
 */
package unnamed;

import android.app.Activity;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.DiscussList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class HalfListCommentLoadCallBack implements JsonTask.JsonCallBack {
    final HalfListAdapter adapter;
    private final HalfListAdapter.ViewHolder holder;


    public HalfListCommentLoadCallBack(HalfListAdapter adapter, HalfListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void getJsonCallBack(int code, String reponse) {
        try {
            JSONObject json = new JSONObject(reponse);
            // Any result other than "1" is ignored without a message.
            if ("1".equals(json.optString("result"))) {
                Gson gson = new Gson();
                // getString throws if discuss_list is missing, and the broad catch below logs
                // that.
                String discuss_list = json.getString("discuss_list");
                Type type = new DiscussListTypeToken(this).getType();
                ArrayList discussListArrayList = (ArrayList) gson.fromJson(discuss_list, type);
                ArrayList<String> mStrings = new ArrayList<>();
                ArrayList<String> mNames = new ArrayList<>();
                Iterator iterator = discussListArrayList.iterator();

                DiscussList discuss;
                while (iterator.hasNext()) {
                    discuss = (DiscussList) iterator.next();
                    mStrings.add(discuss.getDiscuss_content());
                }

                // Both passes walk the same list in the same order, so index i in mStrings and
                // index i in mNames belong to one comment.
                iterator = discussListArrayList.iterator();

                while (iterator.hasNext()) {
                    discuss = (DiscussList) iterator.next();
                    mNames.add(discuss.getDiscuss_user_name());
                }

                if (discussListArrayList.size() > 0) {
                    this.holder.barrageLayout.setVisibility(0);
                    // The context is cast to Activity for SM.getScreenWidth. If the adapter holds
                    // any other context, the cast throws into the catch.
                    this.adapter.barrageDialog.show(HalfListAdapter.contextOf(this.adapter), this.holder.barrageLayout, SM.getScreenWidth((Activity) HalfListAdapter.contextOf(this.adapter)), mStrings, mNames);
                } else {
                    SM.toast(HalfListAdapter.contextOf(this.adapter), "暂时还没有评论");
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int errorCode) {
    }
}
