/*
 * Circle home screen. It has a header with a pager of featured circles, their dots, a description
 * and an into button; a list of recommended circles followed by the latest ones; and a footer with
 * two buttons that open the circle search screen. onCreate attaches the header and footer, wires
 * the refresh listener object and calls requestData, which posts only the pass key. The response
 * reaches the private handleResponse through a static bridge. handleResponse parses the "head",
 * "recommend" and "latest" arrays under "data"; on page 1 it builds the header and footer and
 * replaces the rows, and on later pages it appends them. It then moves the page counter on and
 * stops the spinner. currentIndex, contentView, topicId, topicName and listMode are public and
 * hold what the dots and the into button use.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.CommonViewPagerAdapter;
import com.qh.half.adapter.LadyBroAdapter;
import com.qh.half.model.LadyBroData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.LadyBroRefreshListener;
import unnamed.LadyBroJsonCallback;
import unnamed.LadyBroListTypeToken;
import unnamed.LadyBroSecondListTypeToken;
import unnamed.LadyBroThirdListTypeToken;
import unnamed.LadyBroPageListener;

public class LadyBroActivity extends Activity implements View.OnClickListener {
    Context context = this;
    Intent intent;
    public HalfSwipeRefreshLayout refreshLayout;
    ListView listView;
    /**
     * Featured circles from the last successful reply, where index i matches pager position i;
     * drawDots sizes the dot row from this list.
     */
    public ArrayList<LadyBroData> headData;
    public LadyBroAdapter adapter;

    LinearLayout dotLayout;
    public TextView contentView;
    /**
     * Position of the lit dot; drawDots compares each index against it.
     */
    public int currentIndex = 0;
    TextView titleView;

    View headView;
    View footView;

    /**
     * topicId, topicName and listMode describe the circle the into button opens; they start from
     * head item 0 whenever the header is built.
     */
    public String topicId = "";
    public String topicName = "";
    public String listMode = "";


    String title = "";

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
        setContentView(R.layout.activity_ladybros);
        title = getIntent().getStringExtra("title");
        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListView) findViewById(R.id.listViewWithAutoLoad);
        titleView = (TextView)findViewById(R.id.text_title);
        headView = LayoutInflater.from(context).inflate(R.layout.view_ladybro_head, null);
        // Header and footer are added before setAdapter because older Android versions of ListView
        // accept them only before an adapter is set.
        listView.addHeaderView(headView);

        footView = LayoutInflater.from(context).inflate(R.layout.view_ladybro_foot, null);
        listView.addFooterView(footView);
        adapter = new LadyBroAdapter(context, new ArrayList<LadyBroData>());

        // The refresh listener object is given this activity; the static requestData below gives
        // it a way to trigger a reload.
        refreshLayout.setOnRefreshListener(new LadyBroRefreshListener(LadyBroActivity.this));

        listView.setAdapter(adapter);

        requestData();

    }


    /**
     * Static bridge to the private requestData for code outside this class.
     */
    public static void requestData(LadyBroActivity activity) {
        activity.requestData();
    }

    //highlight 直接请求圈子数据
    private void requestData() {
        HashMap<String, Object> jsonMap = new HashMap<String, Object>();

        // The request carries no page number, so the adapter's page counter affects only how the
        // reply is merged, not what is asked for.
        jsonMap.put("pass_key", ApiSite.pass_key);

        JsonTask jsonTask = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_topic, new LadyBroJsonCallback(LadyBroActivity.this), 1, true);
        jsonTask.asyncJson(jsonMap, true);

    }

    public static void handleResponse(LadyBroActivity activity, String responseString) {
        activity.handleResponse(responseString);
    }

    private void handleResponse(String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            // A result other than "1" changes nothing except stopping the spinner below.
            if (json.getString("result").equals("1")) {
                Gson gson = new Gson();
                // The head list is kept in a field, not a local, so that drawDots and later page
                // changes can read it by pager position.
                headData = gson.fromJson(json.getJSONObject("data").getString("head"), new LadyBroListTypeToken(LadyBroActivity.this).getType());
                ArrayList<LadyBroData> middleData = gson.fromJson(json.getJSONObject("data").getString("recommend"), new LadyBroSecondListTypeToken(LadyBroActivity.this).getType());
                ArrayList<LadyBroData> bottomData = gson.fromJson(json.getJSONObject("data").getString("latest"), new LadyBroThirdListTypeToken(LadyBroActivity.this).getType());

                ViewPager headPager;

                // On page 1, the first row of each section is flagged to show a heading. For
                // example, recommend [A, B] and latest [C] give rows A (recommended heading), B, C
                // (latest heading).
                if (adapter.getPage() == 1 && middleData.size() > 0) {
                    middleData.get(0).setShow_title(true);
                    middleData.get(0).setTitle("推荐圈子");
                }

                if (adapter.getPage() == 1 && bottomData.size() > 0) {
                    bottomData.get(0).setShow_title(true);
                    bottomData.get(0).setTitle("最新圈子");
                }

                // Rows shown in the list are recommended circles first, then the latest ones, in
                // server order.
                ArrayList<LadyBroData> realAdapterData = new ArrayList<>();
                realAdapterData.addAll(middleData);
                realAdapterData.addAll(bottomData);

                // The header is built only on page 1 when at least one list row exists. If
                // recommend and latest are both empty on page 1, the else branch appends nothing,
                // the old header and rows stay, and the page still moves on to 2.
                if (adapter.getPage() == 1 && realAdapterData.size() > 0) {

                    headPager = (ViewPager) headView.findViewById(R.id.viewpager_ladybro);
                    contentView = (TextView) headView.findViewById(R.id.txt_ladybro_content);

                    // The height is recomputed on every build; for example, a screen 1080 px wide
                    // gives 507.6, which the int cast truncates to 507.
                    ViewGroup.LayoutParams params = headPager.getLayoutParams();

                    // viewpager的高度为屏幕宽度的47%
                    params.height = (int) (SM.getScreenWidth(this) * 0.47);

                    headPager.setLayoutParams(params);

                    // dotLayout is first assigned here, so drawDots and showDots need a page-1
                    // build to have run before they are called.
                    dotLayout = (LinearLayout)headView.findViewById(R.id.layout_ladybro_dot);
                    ArrayList<View> pageViews = new ArrayList<View>();
                    // One page is inflated per head item, in order, so the pager position matches
                    // the headData index.
                    for (LadyBroData data : headData) {

                        View view = LayoutInflater.from(context).inflate(R.layout.view_ladybro_item, null);

                        ImageView img;
                        ImageView imgBack;
                        TextView theme;
                        TextView photoNum;
                        TextView viewNum;

                        img = (ImageView) view.findViewById(R.id.img_ladybro_bg);
                        imgBack = (ImageView) view.findViewById(R.id.img_ladybro_back);
                        theme = (TextView) view.findViewById(R.id.txt_ladybro_theme);
                        photoNum = (TextView) view.findViewById(R.id.txt_ladybro_photo_num);
                        viewNum = (TextView) view.findViewById(R.id.txt_ladybro_view_num);

                        ImageLoadUtil.show(context, data.getPhoto(), img);
                        imgBack.setBackgroundColor(0xba444444);
                        theme.setText(data.getName());
                        photoNum.setText(data.getPhoto_num() + " 人参与");
                        viewNum.setText(data.view_num + " 浏览");

                        pageViews.add(view);
                    }

                    // Each build creates a new pager adapter, which replaces the pages from any
                    // earlier build.
                    CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(pageViews);

                    headPager.setAdapter(pagerAdapter);
                    headPager.setCurrentItem(0);

                    // An empty head leaves the pager without a first item, and the into button
                    // without a circle to open; the list and footer below are built all the same.
                    if (headData.size() > 0) {
                        // 这里写入了第一条数据的介绍
                        contentView.setText(headData.get(0).getDescrip());
                        // The mode, id and name start from the first head item, matching
                        // setCurrentItem(0).
                        listMode = headData.get(0).getList_mode();

                        topicId = headData.get(0).getTopic_id();
                        topicName = headData.get(0).getName();
                        // The page listener and the into button are wired only when a head item
                        // exists, so the into case in onClick runs only after listMode and topicId
                        // have been set from data.
                        headPager.setOnPageChangeListener(new LadyBroPageListener(LadyBroActivity.this));
                        TextView intoButton = (TextView)headView.findViewById(R.id.txt_ladybro_into);
                        intoButton.setOnClickListener(this);
                    }

                    // The dot count equals headData's size, so an empty head leaves the dot row
                    // empty.
                    drawDots(headData);

                    TextView foundButton2 = (TextView)footView.findViewById(R.id.txt_ladybro_found2);
                    TextView moveButton = (TextView)footView.findViewById(R.id.txt_ladybro_move);
                    // The footer buttons are wired on every page-1 build; setting them again
                    // replaces the same listener.
                    foundButton2.setOnClickListener(this);
                    moveButton.setOnClickListener(this);


                    // On page 1 the combined rows replace whatever the list showed before.
                    adapter.setDatas(realAdapterData);

                } else {
                    // On later pages the rows are appended, and the header is left as it was.
                    adapter.getDatas().addAll(realAdapterData);
                }
                // After any successful reply the counter moves on, for example from 1 to 2, so the
                // next reply is appended unless the counter is back at 1.
                adapter.setPage(adapter.getPage() + 1);


                adapter.notifyDataSetChanged();


            }
        } catch (Exception e) {
            // A malformed reply or a missing key ends here, with the header, rows and counter left
            // as they were.
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // Outside the try, so the spinner stops on success, on a failed result and after an
        // exception.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Static bridge to the private drawDots; only the list's size is used, and dotLayout must
     * already be set.
     */
    public static void showDots(LadyBroActivity activity, ArrayList pager) {
        activity.drawDots(pager);
    }


    /**
     * 绘制页面的点
     */
    private void drawDots(ArrayList pager) {
        // Clearing first keeps the dot count equal to the list size on every redraw.
        dotLayout.removeAllViews();

        for (int i=0; i<pager.size(); i++) {
            // 循环给linearlayout布局里面添加项
            ImageView imageView = new ImageView(context);
            // 设置小黑点的边距 左，上，右，下
            imageView.setPadding(0, 0, 6, 0);
            // Only the dot at currentIndex is drawn lit; the others use the plain dot.
            if (currentIndex == i) {
                imageView.setImageResource(R.drawable.dot_on);
            } else {
                imageView.setImageResource(R.drawable.dot);
            }
            // 把小黑点的布局加到线性布局
            dotLayout.addView(imageView);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            case R.id.txt_found:
                // Opens the form for creating a new circle.
                intent = new Intent(context, FoundLadyBroActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_ladybro_found2:
                intent = new Intent(context, SearchLadyBroActivity.class);
                // Both footer buttons open the same search screen; only the "tip" value, "1" here
                // and "0" for the move button, tells them apart.
                intent.putExtra("tip", "1");
                startActivity(intent);
                break;
            case R.id.txt_ladybro_move:
                intent = new Intent(context, SearchLadyBroActivity.class);
                intent.putExtra("tip", "0");
                startActivity(intent);
                break;
            case R.id.txt_ladybro_into:
                // 根据list_mode打开不同的圈子详情页
                if (listMode.equals("1")) {
                    intent = new Intent(context, DetailsTrifleListViewLadyBroActivity.class);
                } else if (listMode.equals("2")) {
                    intent = new Intent(context, DetailsTrifleGridViewLadyBroActivity.class);
                }
                // The id sent is the one held in topicId, which is set from head item 0 when the
                // header is built.
                intent.putExtra("topic_id", topicId);
                ((Activity)context).startActivity(intent);
                break;
        }

    }

}
