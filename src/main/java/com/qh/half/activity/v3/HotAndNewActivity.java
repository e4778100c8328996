/*
 * Shows a paged, pull-to-refresh photo list titled either hot or latest; the endpoint path comes
 * from the intent's "url" extra. onCreate sets the title from the "type" extra, wires the refresh,
 * foot-view and scroll-stop listener objects, each given this activity, and then requests the
 * first page. loadDatas posts the adapter's page number. The response reaches the private
 * parseResponse through the static handleResponse. parseResponse replaces or appends the rows,
 * moves the adapter's page counter on, shows or removes the load-more footer according to the
 * "isnext" flag, and stops the refresh spinner on every path.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.HotAndNewRefreshListener;
import unnamed.HotAndNewFootViewListener;
import unnamed.HotAndNewScrollStopListener;
import unnamed.HotAndNewJsonCallback;
import unnamed.HotAndNewListTypeToken;


public class HotAndNewActivity extends Activity implements View.OnClickListener {
    ListViewWithAutoLoad listView;
    public HalfSwipeRefreshLayout refreshLayout;
    public HalfListAdapter adapter;

    Context context = this;

    String type = "";


    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_and_new);
        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);

        // The "type" extra is required: if it is missing, type is null and the equals call below
        // throws during onCreate.
        type = getIntent().getStringExtra("type");

        // Only the exact value "hot" gets the hot title; any other value gets the latest title.
        if (type.equals("hot")) {
            ((TextView) findViewById(R.id.txt_title)).setText("热门");
        } else {
            ((TextView) findViewById(R.id.txt_title)).setText("最新");

        }

        // The adapter starts empty, and its page counter drives both the request and how
        // parseResponse merges the reply.
        adapter = new HalfListAdapter(context, new ArrayList<LeftPhoto>());

        refreshLayout.setOnRefreshListener(new HotAndNewRefreshListener(HotAndNewActivity.this));
        listView.setFootViewListener(new HotAndNewFootViewListener(HotAndNewActivity.this));
        listView.setScrollStopListener(new HotAndNewScrollStopListener(HotAndNewActivity.this));
        listView.setAdapter(adapter);

        loadDatas();

    }


    /**
     * 请求的接口地址由intent中的url决定
     */
    public void loadDatas() {

        HashMap<String, Object> jsonMap = new HashMap<String, Object>();

        jsonMap.put("pass_key", ApiSite.pass_key);
        jsonMap.put("userid", Utils.get_user_id(context));
        jsonMap.put("page", adapter.getPage());

        // The endpoint is the server root plus the intent's "url" extra, so the opener decides
        // which list is fetched.
        JsonTask jsonTask = new JsonTask(context, Utils.get_url_root(context) + getIntent().getStringExtra("url"), new HotAndNewJsonCallback(HotAndNewActivity.this), 1, false);
        jsonTask.asyncJson(jsonMap, true);

    }

    /**
     * Static bridge that gives code outside this class access to the private parseResponse for a
     * given activity.
     */
    public static void handleResponse(HotAndNewActivity activity, String responseString) {
        activity.parseResponse(responseString);
    }


    private void parseResponse(String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            // Any result other than "1" leaves the rows and the page counter as they are, and only
            // removes the footer.
            if (json.getString("result").equals("1")) {
                Gson gson = new Gson();
                // The type token supplies the generic list type, so Gson builds LeftPhoto elements
                // and not plain maps.
                ArrayList<LeftPhoto> leftPhotos = gson.fromJson(json.getString("left_photo"),
                        new HotAndNewListTypeToken(HotAndNewActivity.this).getType());
                
                // On page 1 the result replaces the rows, as a refresh, even when empty. Later
                // pages are appended.
                if (adapter.getPage() == 1) {
                    adapter.setDatas(leftPhotos);
                } else {
                    adapter.getDatas().addAll(leftPhotos);
                }

                // The counter moves on after each successful reply; for example, after page 1 it
                // becomes 2, so the next loadDatas asks for page 2 and its rows are appended.
                adapter.setPage(adapter.getPage() + 1);
                // Only "isnext" equal to "1" keeps the load-more footer; any other value removes
                // it, which ends auto-loading.
                if (json.getString("isnext").equals("1")) {
                    listView.showFootView();
                } else {
                    listView.removeFootView();
                }
                adapter.notifyDataSetChanged();
            } else {
                listView.removeFootView();
            }
        } catch (Exception e) {
            // A malformed reply or a missing key lands here, which leaves the rows and the page
            // counter unchanged.
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // This sits outside the try, so the spinner stops after success, after a failed result and
        // after an exception alike.
        refreshLayout.setRefreshing(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
        }
    }

}
