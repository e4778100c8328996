/*
 * Lets the user find people either by a text search or from the list of users they follow, and
 * both sources fill one SearchAtAdapter. onCreate reads the at_sum count from the launching
 * Intent. initView hands that count to the adapter, wires the back, confirm, search, refresh and
 * footer listeners, and hides the footer. getSearchList and getSearchListMyFocus each post the
 * adapter's current page to their own endpoint. Each reply reaches a private handler through a
 * static forwarder. Both requests and both handlers read and advance the same page counter on the
 * adapter.
 */
package com.qh.half.activity.camera;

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
import com.qh.half.adapter.SearchAtAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AtCloseClickListener;
import unnamed.AtSubmitClickListener;
import unnamed.AtSearchRefreshListener;
import unnamed.AtSearchFootListener;
import unnamed.AtSearchButtonListener;
import unnamed.AtSearchCallbackOne;
import unnamed.AtSearchTypeTokenOne;
import unnamed.AtSearchCallbackTwo;
import unnamed.AtSearchTypeTokenTwo;

public class AtActivity extends Activity {
    public HalfSwipeRefreshLayout refreshLayout;
    ListViewWithAutoLoad listView;
    private ImageView backButton;
    private TextView searchText;
    private TextView okText;
    public SearchAtAdapter adapter;
    EditText searchEdit;
    int atSum = 0;

    /**
     * Static accessor for the private search label, so code outside this class can reach it.
     */
    public static TextView getSearchText(AtActivity atActivity) {
        return atActivity.searchText;
    }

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
        setContentView(R.layout.activity_at);

        // The launching Intent is expected to carry extras; if at_sum is absent among them, getInt
        // gives 0.
        atSum = getIntent().getExtras().getInt("at_sum");
        System.out.println("已经@了多少人=========" + atSum);

        initView();
    }

    //初始化页面
    public void initView() {
        searchEdit = (EditText) findViewById(R.id.edit_search);

        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_sf);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad_sf);
        backButton = (ImageView) findViewById(R.id.img_back_half_sf);
        searchText = (TextView) findViewById(R.id.txt_serach);
        okText = (TextView) findViewById(R.id.txt_ok);


        backButton.setOnClickListener(new AtCloseClickListener(this));

        okText.setOnClickListener(new AtSubmitClickListener(this));

        // The count is passed once, when the adapter is built.
        adapter = new SearchAtAdapter(this, new ArrayList<>(), atSum);
        refreshLayout.setOnRefreshListener(new AtSearchRefreshListener(this));
        listView.setFootViewListener(new AtSearchFootListener(this));
        listView.setAdapter(adapter);

        // The footer starts hidden and only appears once a reply sets "isnext" to "1".
        listView.removeFootView();

        searchText.setOnClickListener(new AtSearchButtonListener(this));
    }

    //获取搜索列表
    public void getSearchList() {
        // The text is trimmed, so a query of only spaces is sent as an empty string.
        String search = searchEdit.getText().toString().trim();
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("pass_key", ApiSite.pass_key);
        // The follow request uses the same page counter, so the number sent here reflects replies
        // to either request.
        maps.put("page", adapter.getPage());
        maps.put("search", search);

        String url = Utils.get_url_root(this) + ApiSite.half_searchuser_list;


        JsonTask json = new JsonTask(this, url, new AtSearchCallbackOne(this), 1, true);
        json.asyncJson(maps, true);
    }

    /**
     * Static entry point that hands a raw search reply to the private handler.
     */
    public static void handleSearchResponse(AtActivity atActivity, String res) {
        atActivity.handleSearchResponse(res);

    }

    private void handleSearchResponse(String res) {
        try {
            JSONObject json = new JSONObject(res);
            // Unlike the follow handler, a result other than "1" changes nothing here, not even
            // the footer.
            if ("1".equals(json.optString("result"))) {
                ArrayList search_userinfo_list = new Gson().fromJson(json.getString("search_list"),
                        new AtSearchTypeTokenOne(this).getType());
                // A first page replaces the rows, even when empty. Later pages are appended to
                // what is already shown.
                if (adapter.getPage() == 1) {
                    adapter.setDatas(search_userinfo_list);
                } else {
                    adapter.getDatas().addAll(search_userinfo_list);
                }
                // Example: once page 1 is shown the counter becomes 2, and the next request asks
                // for page 2.
                adapter.setPage(adapter.getPage() + 1);
                if (json.getString("isnext").equals("1")) {
                    listView.showFootView();
                } else {
                    listView.removeFootView();
                }
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every path, including parse errors, so the spinner always stops.
        refreshLayout.setRefreshing(false);

    }

    //获取我关注的列表
    public void getSearchListMyFocus() {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("pass_key", ApiSite.pass_key);
        maps.put("userid", Utils.get_user_id(this));
        // The page comes from the shared adapter counter, as in getSearchList.
        maps.put("page", adapter.getPage());

        String url = Utils.get_url_root(this) + ApiSite.half_follow;

        JsonTask json = new JsonTask(this, url, new AtSearchCallbackTwo(this), 1);
        json.asyncJson(maps, true);
    }

    /**
     * Static entry point for replies to the follow request.
     */
    public static void handleFocusResponse(AtActivity atActivity, String res) {
        atActivity.handleFocusResponse(res);

    }

    private void handleFocusResponse(String res) {
        try {
            JSONObject json = new JSONObject(res);
            // Same paging rules as the search handler, but only a non-empty first page replaces
            // the rows. A result other than "1" also removes the footer.
            if ("1".equals(json.optString("result"))) {
                ArrayList search_userinfo_list = new Gson().fromJson(json.getString("search_list"),
                        new AtSearchTypeTokenTwo(this).getType());
                // Example: an empty reply on page 1 falls to the append branch and adds nothing,
                // so the rows already shown stay in place, while the page still moves to 2.
                if (adapter.getPage() == 1 && search_userinfo_list.size() > 0) {
                    adapter.setDatas(search_userinfo_list);
                } else {
                    adapter.getDatas().addAll(search_userinfo_list);
                }
                adapter.setPage(adapter.getPage() + 1);
                if (json.getString("isnext").equals("1")) {
                    listView.showFootView();
                } else {
                    listView.removeFootView();
                }
                adapter.notifyDataSetChanged();
            } else {
                // A failed result removes the footer and leaves the rows as they are.
                listView.removeFootView();
            }


        } catch (Exception e) {
            // Errors are printed and swallowed; the spinner is still stopped below.
            e.printStackTrace();
        }
        refreshLayout.setRefreshing(false);

    }
}
