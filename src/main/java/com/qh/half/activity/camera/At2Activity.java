/*
 * Shows a paged list of users that the current user follows, and keeps the user id, name and count
 * handed back by another screen. onCreate builds the adapter, attaches the refresh, footer and
 * click listeners, and asks for the first page. getSearchListMyFocus posts the page number held by
 * the adapter. handleResponse fills or extends the rows, moves the page on, shows or hides the
 * load-more footer and ends the refresh spinner. For request code 3, onActivityResult stores the
 * returned values and passes the count to the adapter.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.PermissionAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AtRefreshListener;
import unnamed.AtFootLoadListener;
import unnamed.AtConfirmClickListener;
import unnamed.AtOpenClickListener;
import unnamed.AtSearchCallback;
import unnamed.AtSearchTypeToken;

public class At2Activity extends Activity {
    ImageView backButton, searchButton;
    ListViewWithAutoLoad listView;
    public HalfSwipeRefreshLayout refreshLayout;
    /**
     * Both stay empty until a result with request code 3 arrives.
     */
    public String atUserId = "";
    public String atUserName = "";
    public PermissionAdapter adapter;
    int unusedCount = 0;
    int atSum = 0;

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
        setContentView(R.layout.activity_at2);

        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_ff);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad_ff);
        backButton = (ImageView) findViewById(R.id.img_back2);
        searchButton = (ImageView) findViewById(R.id.img_search);

        // The adapter has to exist before the request below, because getSearchListMyFocus reads
        // its page number.
        adapter = new PermissionAdapter(this, new ArrayList<>());
        refreshLayout.setOnRefreshListener(new AtRefreshListener(this));
        listView.setFootViewListener(new AtFootLoadListener(this));
        listView.setAdapter(adapter);
        getSearchListMyFocus();

        backButton.setOnClickListener(new AtConfirmClickListener(this));

        searchButton.setOnClickListener(new AtOpenClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an Intent is ignored, so the values stored earlier are kept.
        if (data != null) {
            switch (requestCode) {
                case 3:
                    atUserId = data.getExtras().getString("notice_userid");  //userID
                    atUserName = data.getExtras().getString("notice_userName");  //userName
                    atSum = data.getExtras().getInt("at_sum");
                    adapter.setAt_sum(atSum);
                    System.out.println("========");
                    break;
            }
        }


    }

    //获取我关注的列表
    public void getSearchListMyFocus() {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("pass_key", ApiSite.pass_key);
        maps.put("userid", Utils.get_user_id(this));
        // The page is whatever the adapter holds now; handleResponse raises it after each
        // successful reply, so a second call asks for the next page.
        maps.put("page", adapter.getPage());

        String url = Utils.get_url_root(this) + ApiSite.half_follow;

        JsonTask json = new JsonTask(this, url, new AtSearchCallback(this), 1);
        json.asyncJson(maps, true);
    }

    /**
     * Static entry point that hands a raw response string to the private handler.
     */
    public static void handleResponse(At2Activity at2Activity, String res) {
        at2Activity.handleResponse(res);

    }

    private void handleResponse(String res) {
        try {
            JSONObject json = new JSONObject(res);
            // Only a result of "1" updates the rows; any other result removes the footer and
            // leaves the rows unchanged.
            if ("1".equals(json.optString("result"))) {
                ArrayList search_userinfo_list = new Gson().fromJson(json.getString("search_list"),
                        new AtSearchTypeToken(this).getType());
                // The first page replaces the rows, even when empty. Any later page is appended,
                // so the existing rows stay.
                if (adapter.getPage() == 1) {
                    adapter.setDatas(search_userinfo_list);
                } else {
                    adapter.getDatas().addAll(search_userinfo_list);
                }
                // After page 1 is applied the counter becomes 2, so the next request asks for page
                // 2.
                adapter.setPage(adapter.getPage() + 1);
                // Only an "isnext" equal to "1" keeps the footer for more loading; a missing key
                // throws and is caught below.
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
            e.printStackTrace();
        }
        // Reached after success, failure or an exception, so the refresh spinner is always
        // stopped.
        refreshLayout.setRefreshing(false);

    }
}
