/*
 * Shows the detail page for one tag: a header with photo, counts and a grid, then a paged list of
 * photos, all loaded from the server. onCreate reads the tag id and title from the launching
 * Intent, wires the refresh, footer and scroll listeners, and makes the first request. Each call
 * to loadDatas sends the adapter's current page. The reply comes back through
 * BuildMarkJsonCallback into parseResult. Page 1 rebuilds the header and replaces the list, while
 * later pages append to it. The adapter's page counter is the state shared between the request and
 * the response.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.MyGridView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.BuildMarkCameGridViewAdapter;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.BuildMarkData;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BuildMarkRefreshListener;
import unnamed.BuildMarkFootListener;
import unnamed.BuildMarkScrollStopListener;
import unnamed.BuildMarkJsonCallback;
import unnamed.BuildMarkTypeToken2;
import unnamed.BuildMarkListTypeToken;

public class BuildMarkActivity extends Activity implements View.OnClickListener {
    public HalfSwipeRefreshLayout refreshLayout;
    ListViewWithAutoLoad listView;
    public HalfListAdapter adapter;
    Context context = this;
    /**
     * Tag id from the "lbstag_id" extra; it is sent with every page request and passed on to the
     * header grid adapter.
     */
    String tagId;
    String tagTitle;
    View headView;
    Button takePhotoButton;
    Intent intent;
    TextView titleView;
    /**
     * Header data from the most recent page-1 reply; it stays null until that reply parses, and
     * the take-photo button needs it.
     */
    BuildMarkData buildMarkData;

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
        setContentView(R.layout.activity_build_mark);
        tagId = getIntent().getStringExtra("lbstag_id");
        tagTitle = getIntent().getStringExtra("lbstag_title");
        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
        takePhotoButton = (Button) findViewById(R.id.btn_take_photo);
        takePhotoButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.txt_build_mark_title);
        titleView.setText(tagTitle);
        // The adapter starts empty, and its page counter decides whether parseResult replaces or
        // appends, so it must exist before loadDatas runs.
        adapter = new HalfListAdapter(context, new ArrayList<LeftPhoto>());
        refreshLayout.setOnRefreshListener(new BuildMarkRefreshListener(this));
        listView.setFootViewListener(new BuildMarkFootListener(this));
        listView.setScrollStopListener(new BuildMarkScrollStopListener(this));
        listView.setAdapter(adapter);
        loadDatas();
    }

    /**
     * Builds the request for the adapter's current page; repeated calls fetch successive pages
     * only because parseResult advances that page after each successful reply.
     */
    public void loadDatas() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("userid", Utils.get_user_id(context));
        params.put("page", adapter.getPage());
        params.put("lbstag_id", tagId);
        // The JSON reply is delivered to BuildMarkJsonCallback, which hands it to parseResult
        // through the static bridge below.
        new JsonTask(context,
                     Utils.get_url_root(context) + ApiSite.half_lbstag_detail,
                     new BuildMarkJsonCallback(this),
                     1,
                     false).asyncJson(params, true);
    }

    // Lets the response callback hand the server result to this activity
    public static void parseResult(BuildMarkActivity activity, String result) {
        activity.parseResult(result);
    }

    private void parseResult(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            // A "result" other than "1" leaves the data and page unchanged and only drops the
            // load-more footer.
            if (jObject.getString("result").equals("1")) {
                // The "head" object is parsed only on page 1, so later pages keep the header built
                // from the first reply.
                if (adapter.getPage() == 1) {
                    buildMarkData = new Gson().fromJson(
                            jObject.getJSONObject("data").getString("head"),
                            new BuildMarkTypeToken2(this).getType());
                    renderHeadView(buildMarkData);
                }
                ArrayList<LeftPhoto> dataList = new Gson().fromJson(
                        jObject.getJSONObject("data").getString("list"),
                        new BuildMarkListTypeToken(this).getType());
                // An empty first page reveals the take-photo button so the user has something to
                // act on.
                if (adapter.getPage() == 1 && dataList.size() == 0) {
                    takePhotoButton.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the adapter's list, and any other page appends to it; for
                // example, 10 items on page 1 and 10 on page 2 give 20 rows.
                if (adapter.getPage() == 1) {
                    adapter.setDatas(dataList);
                } else {
                    adapter.getDatas().addAll(dataList);
                }
                // The page is advanced only after a successful parse, so a failed reply makes the
                // next load request the same page again.
                adapter.setPage(adapter.getPage() + 1);
                // The server's "isnext" flag set to "1" keeps the footer that triggers the next
                // page; any other value removes it.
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
            // Any parse or missing-key error is logged and swallowed, leaving the list as it was.
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // Runs on success, failure and exception alike, so the pull-to-refresh spinner always
        // stops.
        refreshLayout.setRefreshing(false);
    }

    private void renderHeadView(BuildMarkData buildMarkData) {
        // Removes the previous header before adding a new one, so repeated page-1 loads do not
        // stack headers.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(headView);
        }
        headView = LayoutInflater.from(context).inflate(R.layout.view_build_mark, null);
        MyGridView gridView = (MyGridView) headView.findViewById(R.id.gridview_build_mark__came);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The grid height is one eighth of the screen width; for example, 1080 px wide gives 135
        // px.
        params.height = SM.getScreenWidth(this) / 8;
        gridView.setLayoutParams(params);
        ImageView imageView = (ImageView) headView.findViewById(R.id.img_build_mark);
        TextView contentView = (TextView) headView.findViewById(R.id.txt_build_mark_content);
        TextView viewView = (TextView) headView.findViewById(R.id.txt_build_mark_view);
        TextView shareView = (TextView) headView.findViewById(R.id.txt_build_mark_share);
        ViewGroup.LayoutParams params2 = imageView.getLayoutParams();
        // The cover image height is the screen width divided by 2.4; for example, 1080 px gives
        // 450 px, and center-crop fills that box.
        params2.height = (int) (SM.getScreenWidth(this) / 2.4);
        imageView.setLayoutParams(params2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadUtil.show(context, buildMarkData.getPhoto(), imageView);

        contentView.setText(buildMarkData.getContent());
        viewView.setText(buildMarkData.getView_num() + " " + "浏览");
        shareView.setText(buildMarkData.getPhoto_num() + " " + "张分享");

        // The grid gets the came list, its total count and the tag id.
        gridView.setAdapter(new BuildMarkCameGridViewAdapter(context, buildMarkData.getCame(), buildMarkData.getCame_num(), tagId));
        listView.addHeaderView(headView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            case R.id.btn_take_photo:
                // Photo taking needs parsed header data with a non-null bdnum, so taps before the
                // first reply do nothing.
                if (buildMarkData != null && buildMarkData.getBdnum() != null) {
                    String bdnum[] = new String[] { buildMarkData.getBdnum() };
                    Utils.takePhoto(context, 6, null, bdnum);
                }
                break;
        }
    }
}
