/*
 * Shows the list-style detail page of one topic: a header holding the topic's owner, image and
 * description, above a paged list. onCreate records itself in a static field, reads the topic id,
 * wires the refresh and footer listeners, and requests the first page. loadDetails always asks the
 * topic detail endpoint for list mode "1" and takes the page from the list adapter. updateHeader
 * rebuilds the header from the model. onClick reads the public data field to open the owner's
 * profile, edit the topic, or start a photo capture tagged with the topic's name and id.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LadyBroData;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DetailsTrifleListViewRefreshListener;
import unnamed.DetailsTrifleListViewFootViewListener;
import unnamed.DetailsTrifleListViewJsonCallback;

/**
 * 宝贵屑 瀑布流详情
 */
public class DetailsTrifleListViewLadyBroActivity extends Activity implements View.OnClickListener {

    /**
     * Points at the most recently created instance until it is destroyed; it is assigned in
     * onCreate before any view setup.
     */
    public static DetailsTrifleListViewLadyBroActivity details_trifle_listview_ladybro_instance = null;

    //上下文
    public Context context = DetailsTrifleListViewLadyBroActivity.this;

    // 顶部标题
    public TextView titleView;

    //下拉刷新
    public HalfSwipeRefreshLayout refreshLayout;
    //瀑布流
    public ListViewWithAutoLoad listView;
    /**
     * The only adapter. It both feeds the list and supplies the page number sent with each
     * request.
     */
    public HalfListAdapter adapter;
    //Header
    View headerView;

    /**
     * Shared by the profile and edit branches of onClick. Each branch assigns a new Intent before
     * using it.
     */
    Intent intent;

    //右边图片按钮
    public ImageView rightButton ;
    ImageView cameraButton;

    /**
     * The loaded topic model used by onClick. This class never assigns it, so each branch that
     * reads it depends on other code setting it first.
     */
    public LadyBroData data;

    String topicId  = "";
    String title    = "";
    String subtitle = "";

    boolean loading = false;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance. A newer instance
        // created before this one is destroyed keeps its registration.
        if (details_trifle_listview_ladybro_instance == this) {
            details_trifle_listview_ladybro_instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ladybro_details_trifle_list);

        // Assigned before any views are found, so the static field is set even while the screen is
        // still being built.
        details_trifle_listview_ladybro_instance = this;
        //话题ID
        topicId = getIntent().getStringExtra("topic_id");

        /*标题栏*/
        titleView = (TextView) findViewById(R.id.text_title);
        //右侧按钮
        rightButton = (ImageView) findViewById(R.id.img_top_right);
        rightButton.setOnClickListener(this);
        // Hidden at start. The edit action stays unreachable until other code makes the button
        // visible.
        rightButton.setVisibility(View.GONE);

        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);

        cameraButton = (ImageView) findViewById(R.id.img_camera);
        cameraButton.setOnClickListener(this);

        // Starts with an empty list. Rows arrive through the JSON callback.
        adapter = new HalfListAdapter(context, new ArrayList<LeftPhoto>());

        //刷新
        refreshLayout.setOnRefreshListener(new DetailsTrifleListViewRefreshListener(this));
        //底部视图
        listView.setFootViewListener(new DetailsTrifleListViewFootViewListener(this));

        listView.setAdapter(adapter);

        loadDetails();
    }


    /**
     * reload
     */
    public static void reloadDetails(DetailsTrifleListViewLadyBroActivity activity) {
        activity.loadDetails();
    }

    /**
     * 加载信息
     */
    private void loadDetails() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key); // 系统认证密钥
        params.put("user_id", Utils.get_user_id(context)); // 用户ID
        params.put("topic_id", topicId); // 话题ID
        // Fixed at "1", so this screen never sends list_order and the server's default order
        // applies.
        params.put("list_mode", "1"); // 列表类型
        params.put("page", adapter.getPage()); // 列表页
        //异步请求
        JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_topic_detail, new DetailsTrifleListViewJsonCallback(this), 1, false);
        task.asyncJson(params, true);
    }

    /**
     * 更新数据 头部
     */
    public static void updateHeader(DetailsTrifleListViewLadyBroActivity activity, LadyBroData model) {
        activity.bindHeader(model);
    }

    /**
     * 绑定头部 Header
     */
    private void bindHeader(LadyBroData ladyBroData) {
        // Drops the previously added header before inflating a replacement, so the list never
        // holds two copies. headerView must still reference the view added by the last bind.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(headerView);
        }
        //使用LayoutInflater的inflate()静态方法构造
        headerView = LayoutInflater.from(context).inflate(R.layout.view_ladtbro_details_trifle_list, null);
        ImageView bgImage = (ImageView) headerView.findViewById(R.id.img_details_trifle_bg);
        RoundImageView headImage = (RoundImageView) headerView.findViewById(R.id.img_details_trifle_head);
        TextView nameText = (TextView) headerView.findViewById(R.id.txt_details_trifle_name);
        TextView contentText = (TextView) headerView.findViewById(R.id.txt_details_trifle_content);
        //填充高度
        ViewGroup.LayoutParams bgp = bgImage.getLayoutParams();
        // Scales the background height to the screen width. For example, a screen 1080 pixels wide
        // gives 1080 × 0.41 = 442.8, which the int cast truncates to 442.
        bgp.height = (int)(SM.getScreenWidth(this) * 0.41);
        bgImage.setLayoutParams(bgp);

        // A head tap reaches onClick, which may open the owner's profile.
        headImage.setOnClickListener(this);
        //绑定数据
        ImageLoadUtil.show(context, ladyBroData.getPhoto(), bgImage);
        ImageLoadUtil.show(context, ladyBroData.getOwner_head(), headImage);
        nameText.setText(ladyBroData.getOwner_name());
        contentText.setText(ladyBroData.getDescrip());

        listView.addHeaderView(headerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left: //返回
                finish(); 
                break;
            case R.id.img_details_trifle_head: //去个人中心
                // Nothing happens until data is loaded. When the owner is the current user, no
                // profile screen opens either; only another user's id is passed under "USERID".
                if (data != null) {
                    if (!Utils.get_user_id(context).equals(this.data.getOwner_id())) {
                        intent = new Intent(context, OthersCerterActivity.class);
                        intent.putExtra("USERID", this.data.getOwner_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.img_top_right: //编辑话题
                // Passes the topic's id, name, photo URL and description with mode "1" so the edit
                // screen starts filled in.
                intent = new Intent(context, SetTrifleLadyBroActivity.class);
                intent.putExtra("topic_id", topicId);
                intent.putExtra("name", data.getName());
                intent.putExtra("photo_url", data.getPhoto());
                intent.putExtra("str_content", data.getDescrip());
                intent.putExtra("mode", "1");
                startActivity(intent);
                break;
            case R.id.img_camera: //照相机
                // Returns without action until data holds both a name and a topic id. These two
                // values become the titles passed to takePhoto.
                if (data == null || data.getName() == null || data.getTopic_id() == null) {
                    return;
                }
                String[] titles = new String[]{data.getName(), data.getTopic_id()};
                Utils.takePhoto(context, 5, null, titles);
                break;
        }
    }
}
