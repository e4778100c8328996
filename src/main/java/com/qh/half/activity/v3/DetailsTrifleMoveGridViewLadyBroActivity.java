/*
 * Shows one topic's entries as a paged grid, sorted by an order chosen on the previous screen.
 * onCreate reads the topic id, the "type" extra used as the order, and the title. It then attaches
 * a grid adapter, wires the refresh and footer listeners, and requests the first page. loadDetails
 * always asks the topic detail endpoint for list mode "2" and takes the page from the adapter. The
 * static reloadDetails lets other classes holding this activity trigger another request.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.view.View;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.adapter.HalfGridAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DetailsTrifleMoveGridViewRefreshListener;
import unnamed.DetailsTrifleMoveGridViewFootViewListener;
import unnamed.DetailsTrifleMoveGridViewJsonCallback;

/**
 * 宝贵屑 GridView 详情
 */
public class DetailsTrifleMoveGridViewLadyBroActivity extends Activity implements View.OnClickListener {
    Context context = DetailsTrifleMoveGridViewLadyBroActivity.this;
    public HalfSwipeRefreshLayout refreshLayout;
    public GridViewWithAutoLoad gridView;
    /**
     * Feeds the grid and supplies the page number sent with each request.
     */
    public HalfGridAdapter adapter;
    TextView titleView;
    View placeholderView;

    String topicId  = "";
    String listOrder = "";//排序
    String title    = "";

    //请求参数: pass_key, user_id, topic_id, page, list_mode 2, list_order
    HashMap<String, Object> params;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //手动统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    /**
     * 创建
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ladtbro_details_trifle_move_gridview);

        Intent intent = getIntent();
        topicId = intent.getStringExtra("topic_id");//话题ID
        // Read from the "type" extra and sent unchanged as list_order. This screen offers no
        // control to change it.
        listOrder = intent.getStringExtra("type");//排序
        title = intent.getStringExtra("title");//标题

        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        gridView = (GridViewWithAutoLoad) findViewById(R.id.gridView);

        //标题
        titleView = (TextView)findViewById(R.id.txt_title);
        // Shows the topic title passed in by the launching screen.
        titleView.setText(title); //把从列表项中传过来的话题项标题显示到页面顶部

        adapter = new HalfGridAdapter(context, new ArrayList<>(), 2);
        Utils.setFastDeal(gridView, adapter);

        //刷新
        refreshLayout.setOnRefreshListener(new DetailsTrifleMoveGridViewRefreshListener(this));

        //底部视图
        gridView.setFootViewListener(new DetailsTrifleMoveGridViewFootViewListener(this));
        gridView.setAdapter(adapter);
        // Sent after the adapter and both listeners are attached.
        loadDetails();
    }

    /**
     * reload
     */
    public static void reloadDetails(DetailsTrifleMoveGridViewLadyBroActivity activity) {
        activity.loadDetails();
    }


    private void loadDetails() {
        params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key); // 系统认证密钥
        params.put("user_id", Utils.get_user_id(context)); // 用户ID
        params.put("topic_id", topicId); // 话题主键
        params.put("page", adapter.getPage()); // 列表页
        params.put("list_mode", "2"); //列表类型
        // The same order is sent with every page, so all pages of one session share a single sort.
        params.put("list_order", listOrder); //排序
        JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_topic_detail,
                new DetailsTrifleMoveGridViewJsonCallback(this), 1);
        task.asyncJson(params, true);

    }


    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.img_top_left:
                finish(); 
                break;
        }
    }

}
