/*
 * Shows the detail page of one topic, with a header and a paged list, and switches between a list
 * and a grid request mode. onCreate reads the topic id, title and list mode from the launching
 * intent, wires the refresh and footer listeners, and sends the first request. loadDetails posts
 * to the topic detail endpoint. It takes the page number from the adapter that matches the mode
 * and adds a hot or latest order in grid mode. The static reloadDetails and updateHeader let other
 * classes holding this activity reach the private loader and header binder. The hot and new labels
 * in the header call setOrder, which resets paging and reloads.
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
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.adapter.ListViewIncludeGridAdapter;
import com.qh.half.model.LadyBroData;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DetailsTrifleLadyBroRefreshListener;
import unnamed.DetailsTrifleLadyBroFootViewListener;
import unnamed.DetailsTrifleLadyBroJsonCallback;

/**
 * 宝贵屑 详情
 */
public class DetailsTrifleLadyBroActivity extends Activity implements View.OnClickListener {

    /**
     * Points at this activity itself. It is used as the Context for inflating views, building
     * requests, reading the user id and showing toasts.
     */
    Context context = DetailsTrifleLadyBroActivity.this;
    public HalfSwipeRefreshLayout refreshLayout;
    public ListViewWithAutoLoad listView;
    /**
     * The only adapter attached to listView. In mode "1" it also supplies the page number for each
     * request.
     */
    public HalfListAdapter adapter;
    /**
     * Not attached to any view in this class. It supplies the page number when listMode is not
     * "1", and setOrder resets its paging.
     */
    public ListViewIncludeGridAdapter gridAdapter;
    TextView titleView;
    View headerView;

    String topicId = "";
    String title = "";
    /**
     * Holds the raw "list_mode" extra. The value "1" selects list paging, and any other value
     * selects grid paging with an order.
     */
    public String listMode = "";

    ImageView cameraButton;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ladybro_details_trifle);

        Intent intent = getIntent();
        topicId = intent.getStringExtra("topic_id");
        title = intent.getStringExtra("title");
        // getStringExtra returns null for an absent extra, so each of these three fields then
        // holds null instead of its "" default.
        listMode = intent.getStringExtra("list_mode"); //1 为 ListView 分页, 其他为 Grid 分页

        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText(title);

        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);

        cameraButton = (ImageView) findViewById(R.id.img_camera);
        cameraButton.setOnClickListener(this);

        // Starts empty, so the list shows nothing until the first response arrives.
        adapter = new HalfListAdapter(context, new ArrayList<LeftPhoto>());
        gridAdapter = new ListViewIncludeGridAdapter(context, new ArrayList<>());

        //刷新
        refreshLayout.setOnRefreshListener(new DetailsTrifleLadyBroRefreshListener(this));
        //底部视图
        listView.setFootViewListener(new DetailsTrifleLadyBroFootViewListener(this));

        listView.setAdapter(adapter);

        // Runs last, after the adapter and both listeners are in place.
        loadDetails();
    }

    /**
     * reload
     */
    public static void reloadDetails(DetailsTrifleLadyBroActivity activity) {
        activity.loadDetails();
    }

    /**
     * 加载分页
     */
    private void loadDetails() {
        // 请求参数
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key); // 系统认证密钥
        params.put("user_id", Utils.get_user_id(context)); // 用户ID
        params.put("topic_id", topicId); // 话题主键
        params.put("list_mode", listMode); // 列表类型
        //list_order 排序
        if (this.listMode.equals("1")) {
            // List mode sends only the page. It does not send list_order, so order has no effect
            // on these requests.
            params.put("page", adapter.getPage()); //列表页
        } else {
            params.put("page", gridAdapter.getPage()); //列表页
            // Maps order to the server's sort key. 1 gives "hot" and any other value gives
            // "latest"; setOrder(2) from the "new" label yields "latest".
            if(this.order == 1){
                params.put("list_order", "hot"); // latest 最新 hot 最热
            } else {
                params.put("list_order", "latest");
            }
        }
        //异步请求
        JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_topic_detail, new DetailsTrifleLadyBroJsonCallback(this), 1);
        task.asyncJson(params, true);
    }

    //数据排序
    int order = 1;

    /**
     * Stores the order and resets both adapters to page 1, so the reload starts from the first
     * page instead of continuing the old sort. Values other than 1 and 2 stay stored from the
     * first assignment.
     */
    void setOrder(int orderValue) {
        this.order = orderValue;
        adapter.setPage(1);
        gridAdapter.setPage(1);
        switch (orderValue){
            case 1: order = 1; break;
            case 2: order = 2; break;
        }
        loadDetails();
    }

    /**
     * 更新数据 头部
     */
    public static void updateHeader(DetailsTrifleLadyBroActivity activity, LadyBroData model) {
        activity.bindHeader(model);
    }

    /**
     * 绑定头部 Header
     */
    private void bindHeader(LadyBroData model) {
        // Removes the header from the previous bind before inflating a new one, so repeated binds
        // do not stack headers. headerView must still reference the view that was added.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(headerView);
        }
        //使用LayoutInflater的inflate()静态方法构造
        headerView = LayoutInflater.from(context).inflate(R.layout.view_ladtbro_details_trifle, null);
        ImageView bgImage = (ImageView) headerView.findViewById(R.id.img_details_trifle_bg);
        RoundImageView headImage = (RoundImageView) headerView.findViewById(R.id.img_details_trifle_head);
        TextView nameText = (TextView) headerView.findViewById(R.id.txt_details_trifle_name);
        TextView contentText = (TextView) headerView.findViewById(R.id.txt_details_trifle_content);
        TextView hotText =(TextView) headerView.findViewById(R.id.txt_details_trifle_hot);
        TextView newText =(TextView) headerView.findViewById(R.id.txt_details_trifle_new);
        LinearLayout rootLayout = (LinearLayout) headerView.findViewById(R.id.layout_root);

        // Both labels route into onClick, which maps them to setOrder(1) and setOrder(2).
        hotText.setOnClickListener(this);
        newText.setOnClickListener(this);

        rootLayout.setVisibility(View.GONE);

        //绑定数据
        ImageLoadUtil.show(context, model.getPhoto(), bgImage);
        ImageLoadUtil.show(context, model.getOwner_head(), headImage);
        nameText.setText(model.getOwner_name());
        contentText.setText(model.getDescrip());

        //根据 is_show 决定是否显示那一条
        if (!model.isIs_show()) {
            rootLayout.setVisibility(View.GONE);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
        }

        // Adding the new header last means the list only sees a fully bound view.
        listView.addHeaderView(headerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            case R.id.txt_details_trifle_hot: setOrder(1); break;
            case R.id.txt_details_trifle_new: setOrder(2); break;
            // The camera button only shows a toast here.
            case R.id.img_camera:
                SM.toast(context, "相机");
                break;
        }
    }

}
