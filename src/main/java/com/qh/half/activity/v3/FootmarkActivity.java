/*
 * Shows a paged, pull-to-refresh list of entries for the place tag id passed in the intent, with
 * each page fetched from the server. onCreate wires the swipe layout and the auto-load list to
 * listener objects that are handed this activity, then calls loadDatas for the first page.
 * loadDatas sends the adapter's page counter and never changes it itself, so that counter alone
 * decides which page is asked for. The response goes to a JSON callback object that is also given
 * this activity. Analytics page timing starts in onResume and ends in onPause.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.FootMarkAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FootmarkRefreshListener;
import unnamed.FootmarkFootViewListener;
import unnamed.FootmarkJsonCallback;

public class FootmarkActivity extends Activity implements View.OnClickListener {

    public ListViewWithAutoLoad listView;
    public HalfSwipeRefreshLayout refreshLayout;

    public FootMarkAdapter adapter;

    Context context = this;

    String lbstagId = "";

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
        setContentView(R.layout.activity_footmark);
        // If the intent has no "lbstag_id" extra, this field becomes null and is sent as is in
        // every request.
        lbstagId = getIntent().getStringExtra("lbstag_id");
        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
        // The adapter starts empty, and its page counter is what loadDatas sends as "page".
        adapter = new FootMarkAdapter(context, new ArrayList<>());

        refreshLayout.setOnRefreshListener(new FootmarkRefreshListener(FootmarkActivity.this));

        listView.setFootViewListener(new FootmarkFootViewListener(this));

        listView.setAdapter(adapter);

        // The first request is issued only after the adapter and listeners are in place, so the
        // callback finds them ready.
        loadDatas();

    }


    public void loadDatas() {

        HashMap<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("pass_key", ApiSite.pass_key);
        jsonMap.put("userid", Utils.get_user_id(context));
        // Calling this again before the counter moves asks for the same page again.
        jsonMap.put("page", adapter.getPage());
        jsonMap.put("lbstag_id", lbstagId);

        JsonTask jsonTask = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_lbstag_detail_came, new FootmarkJsonCallback(FootmarkActivity.this), 1, false);
        jsonTask.asyncJson(jsonMap, true);

    }


    /**
     * Only the back image is handled; clicks from any other view id fall through and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
        }
    }


}
