/*
 * Lists tags for the user's city: a swipeable header pager plus a paged list made of "recommend"
 * and "lbs" entries. onCreate reads the city id, wires the refresh and footer listeners, and
 * requests page 1. The reply comes back through BuildMarkWithCityJsonCallback into parseResult. On
 * page 1 that rebuilds the pager header and its dots and replaces the list; otherwise it appends.
 * Static bridge methods let the separate listener classes reach the private loadDatas, parseResult
 * and updateDots. The adapter's page counter, together with the head list and currentIndex, is the
 * state these pieces share.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.BuildMarkWithCityAdapter;
import com.qh.half.adapter.BuildMarkWithCityViewPagerAdapter;
import com.qh.half.model.BuildMarkData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BuildMarkWithCityRefreshListener;
import unnamed.BuildMarkWithCityFootListener;
import unnamed.BuildMarkWithCityJsonCallback;
import unnamed.BuildMarkWithCityListTypeToken;
import unnamed.BuildMarkWithCityDataTypeToken;
import unnamed.BuildMarkWithCityAltListTypeToken;
import unnamed.BuildMarkWithCityPageChangeListener;

public class BuildMarkWithCityActivity extends Activity implements View.OnClickListener {
    public HalfSwipeRefreshLayout refreshLayout;
    ListViewWithAutoLoad listView;
    public BuildMarkWithCityAdapter adapter;
    Context context = this;
    /**
     * Pager items from the latest reply; the header pager and the dot row are both built from it.
     */
    public ArrayList<BuildMarkData> head;
    ArrayList<BuildMarkData> recommend;
    ArrayList<BuildMarkData> lbs;
    View headView;
    String cityId;
    LinearLayout dotsContainer;
    /**
     * Index of the dot drawn as selected; it starts at 0, the first pager item.
     */
    public int currentIndex = 0;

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
        setContentView(R.layout.activity_build_mark_with_city);
        // The city id is read once here, so every page of this screen uses the city that was
        // current when it opened.
        cityId = Utils.get_user_city_id(context);
        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
        adapter = new BuildMarkWithCityAdapter(context, new ArrayList<BuildMarkData>());
        refreshLayout.setOnRefreshListener(new BuildMarkWithCityRefreshListener(this));
        listView.setFootViewListener(new BuildMarkWithCityFootListener(this));
        listView.setAdapter(adapter);
        Utils.setFastDeal(listView, adapter);
        loadDatas();
    }

    // Lets the listener classes trigger a reload
    public static void loadDatas(BuildMarkWithCityActivity activity) {
        activity.loadDatas();
    }

    /**
     * Sends the adapter's current page and the city id; the reply is handled by parseResult via
     * BuildMarkWithCityJsonCallback.
     */
    private void loadDatas() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("page", adapter.getPage());
        params.put("city_id", cityId);
        new JsonTask(context,
                     Utils.get_url_root(context) + ApiSite.half_lbstag,
                     new BuildMarkWithCityJsonCallback(this),
                     1).asyncJson(params, true);
    }

    // Lets the response callback hand the server result to this activity
    public static void parseResult(BuildMarkWithCityActivity activity, String result) {
        activity.parseResult(result);
    }

    private void parseResult(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            if (jObject.getString("result").equals("1")) {
                // All three arrays are parsed on every successful reply, but "head" only reaches
                // the screen when page 1 has list items.
                head = new Gson().fromJson(jObject.getJSONObject("data").getString("head"),
                                            new BuildMarkWithCityListTypeToken(this).getType());
                recommend = new Gson().fromJson(jObject.getJSONObject("data").getString("recommend"),
                                                new BuildMarkWithCityDataTypeToken(this).getType());
                lbs = new Gson().fromJson(jObject.getJSONObject("data").getString("lbs"),
                                         new BuildMarkWithCityAltListTypeToken(this).getType());
                // On page 1, the first location-based entry is flagged to show a section title,
                // marking where the recommended entries end.
                if (adapter.getPage() == 1 && lbs.size() > 0) {
                    lbs.get(0).setShow_title(true);
                }
                // The recommended entries come first, then the location-based ones; for example, 2
                // recommend and 3 lbs give 5 rows, with the title flag on row 2.
                ArrayList<BuildMarkData> newDatas = new ArrayList<BuildMarkData>();
                newDatas.addAll(recommend);
                newDatas.addAll(lbs);
                // The header is rebuilt and the list replaced only when page 1 has at least one
                // row; an empty page 1 keeps the old header and list and appends nothing.
                if (adapter.getPage() == 1 && newDatas.size() > 0) {
                    initHeadView(head);
                    updateDots(head);
                    adapter.setDatas(newDatas);
                } else {
                    adapter.getDatas().addAll(newDatas);
                }
                // Advanced only on success, so a failed or unparsable reply makes the next load
                // retry the same page.
                adapter.setPage(adapter.getPage() + 1);
                // The footer stays only while "isnext" is "1"; it is removed on any other value
                // and on a non-"1" result.
                if (jObject.getJSONObject("data").getString("isnext").equals("1")) {
                    listView.showFootView();
                } else {
                    listView.removeFootView();
                }
                adapter.notifyDataSetChanged();
            } else {
                listView.removeFootView();
            }
        } catch (Exception e) {
            // A JSON or missing-key error is logged and leaves the previous list in place.
            Log4Trace.show(e);
        }
        // Always stops the refresh spinner, whatever the outcome.
        refreshLayout.setRefreshing(false);
    }

    public void initHeadView(ArrayList<BuildMarkData> head) {
        // Drops the old header first so that each page-1 reload shows exactly one pager.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(headView);
        }
        headView = LayoutInflater.from(context).inflate(R.layout.item_viewpager, null);
        ViewPager viewPager = (ViewPager) headView.findViewById(R.id.viewpagr);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // The pager height is 47% of the screen width, truncated; for example, 1080 px gives 507
        // px.
        params.height = (int) (SM.getScreenWidth(this) * 0.47);
        viewPager.setLayoutParams(params);
        // Kept in a field so that updateDots can redraw the indicators later; until this runs,
        // updateDots does nothing.
        dotsContainer = (LinearLayout) headView.findViewById(R.id.viewgroud);
        viewPager.setAdapter(new BuildMarkWithCityViewPagerAdapter(context, head));
        listView.addHeaderView(headView);
        // The listener gets this activity and the same head list that fills the pager.
        viewPager.setOnPageChangeListener(new BuildMarkWithCityPageChangeListener(this, head));
    }

    // Lets the page change listener redraw the page indicator dots
    public static void updateDots(BuildMarkWithCityActivity activity, ArrayList list) {
        activity.updateDots(list);
    }

    /**
     * Clears and redraws one dot per head item, marking the one at currentIndex; for example, 4
     * items with currentIndex 1 give dot, dot_on, dot, dot.
     */
    private void updateDots(ArrayList<BuildMarkData> head) {
        if (dotsContainer != null) {
            dotsContainer.removeAllViews();
            for (int i = 0; i < head.size(); i++) {
                ImageView imageView = new ImageView(context);
                // Six pixels of right padding space the dots apart.
                imageView.setPadding(0, 0, 6, 0);
                if (currentIndex == i) {
                    imageView.setImageResource(R.drawable.dot_on);
                } else {
                    imageView.setImageResource(R.drawable.dot);
                }
                dotsContainer.addView(imageView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            case R.id.img_search:
                startActivity(new Intent(context, SearchBuildMarkWithServerActivity.class));
                break;
        }
    }
}
