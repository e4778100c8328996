package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.CommentMessageAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommentMessageRefreshListener;
import unnamed.CommentMessageFootListener;
import unnamed.CommentMessageJsonCallback;

/**
 * Shows the user's comment messages as a paged list with pull-to-refresh and a load-more footer.
 * onCreate builds the adapter and wires the refresh and footer listeners, then requests page 1.
 * loadDatas sends the adapter's current page, and the reply is handled by
 * CommentMessageJsonCallback, which receives this activity. The listener classes reach messageType
 * through the static accessors.
 */
public class CommentMessageActivity extends Activity implements View.OnClickListener {
    public HalfSwipeRefreshLayout refreshLayout;
    public ListViewWithAutoLoad listView;
    public CommentMessageAdapter adapter;
    Context context = this;
    /**
     * Starts at 0; the adapter receives this value once, at construction.
     */
    private int messageType = 0;

    // Accessors used by the listener classes
    public static int getMessageType(CommentMessageActivity activity) {
        return activity.messageType;
    }

    public static void setMessageType(CommentMessageActivity activity, int messageType) {
        activity.messageType = messageType;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_message);
        // The adapter is created before loadDatas because the request reads its page counter.
        adapter = new CommentMessageAdapter(context, new ArrayList<>(), messageType);
        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
        refreshLayout.setOnRefreshListener(new CommentMessageRefreshListener(this));
        listView.setFootViewListener(new CommentMessageFootListener(this));
        listView.setAdapter(adapter);
        loadDatas();
    }

    /**
     * Requests the page the adapter currently holds, using the "user_id" key; advancing the page
     * is left to whoever handles the reply.
     */
    public void loadDatas() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("user_id", Utils.get_user_id(context));
        params.put("page", adapter.getPage());
        // The JSON reply goes to CommentMessageJsonCallback, constructed with this activity so it
        // can update the adapter and the list.
        new JsonTask(context,
                Utils.get_url_root(context) + ApiSite.half_message_list_discuss,
                new CommentMessageJsonCallback(this),
                1,
                false).asyncJson(params, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_left:
                finish();
                break;
        }
    }
}
