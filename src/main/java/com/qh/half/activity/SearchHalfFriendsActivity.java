/*
 * Searches users by the text in the search box and lists the results page by page. initView wires
 * the views, listeners and an empty SearchAdapter. getSearchList sends the trimmed text and the
 * adapter's page to the half_searchuser_list API. A reply passed to the static relayResponse
 * reaches handleResponse, which replaces or extends the adapter's data and advances its page. The
 * adapter's page is therefore state shared by the request and its reply handler.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.SearchAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SearchBackClickListener;
import unnamed.SearchRefreshListener;
import unnamed.SearchFootListener;
import unnamed.SearchClearClickListener;
import unnamed.SearchJsonCallBack;
import unnamed.SearchTypeToken;

public class SearchHalfFriendsActivity extends Activity {
    public HalfSwipeRefreshLayout swipeRefreshLayout;
    ListViewWithAutoLoad listView;
    public SearchAdapter adapter;
    EditText searchEdit;
    private ImageView backImage;
    private TextView searchText;

    /**
     * Static accessor that exposes the private searchText view to code outside this class.
     */
    public static TextView getSearchText(SearchHalfFriendsActivity instance) {
        return instance.searchText;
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
        this.setContentView(R.layout.activity_search_half_friends);
        initView();
    }

    public void initView() {
        searchEdit = (EditText) this.findViewById(R.id.edit_search);
        swipeRefreshLayout = (HalfSwipeRefreshLayout) this
                .findViewById(R.id.halfSwipeRefreshLayout_sf);
        listView = (ListViewWithAutoLoad) this
                .findViewById(R.id.listViewWithAutoLoad_sf);
        backImage = (ImageView) findViewById(R.id.img_back_half_sf);
        searchText = (TextView) findViewById(R.id.txt_serach);
        backImage.setOnClickListener(new SearchBackClickListener(this));
        // Empty until the first successful reply.
        adapter = new SearchAdapter(this, new ArrayList<>());
        swipeRefreshLayout
                .setOnRefreshListener(new SearchRefreshListener(this));
        listView.setFootViewListener(new SearchFootListener(this));
        listView.setAdapter(adapter);
        // The footer stays hidden until a reply reports that more pages exist.
        listView.removeFootView();
        searchText.setOnClickListener(new SearchClearClickListener(this));
    }

    public void getSearchList() {
        // Surrounding spaces are dropped; an empty box is still sent, as an empty search value.
        String search = searchEdit.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        // The page comes from the adapter, and handleResponse moves it forward after each
        // successful reply.
        params.put("page", this.adapter.getPage());
        params.put("search", search);
        JsonTask jsonTask = new JsonTask(
                SearchHalfFriendsActivity.this, Utils.get_url_root(SearchHalfFriendsActivity.this)
                + ApiSite.half_searchuser_list, new SearchJsonCallBack(this), 1, true);
        jsonTask.asyncJson(params, true);
    }

    public static void relayResponse(SearchHalfFriendsActivity activity, String response) {
        activity.handleResponse(response);
    }

    private void handleResponse(String response) {
        try {
            JSONObject resultJson = new JSONObject(response);
            // optString returns "" for a missing result, so such a reply changes nothing except
            // stopping the refresh indicator.
            if ("1".equals(resultJson.optString("result"))) {
                String userList = resultJson.getString("search_list");
                Gson gson = new Gson();
                ArrayList datas = (ArrayList) gson.fromJson(userList, new SearchTypeToken(this).getType());
                // Page 1 always replaces the previous results, even when it is empty.
                if (this.adapter.getPage() == 1) {
                    this.adapter.setDatas(datas);
                } else {
                    this.adapter.getDatas().addAll(datas);
                }
                // Example: after page 1 loads, the page becomes 2, so the next getSearchList
                // requests page 2.
                this.adapter.setPage(this.adapter.getPage() + 1);
                if (resultJson.getString("isnext").equals("1")) {
                    this.listView.showFootView();
                } else {
                    this.listView.removeFootView();
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after success, an unsuccessful result and a parse error alike.
        swipeRefreshLayout.setRefreshing(false);
    }
}
