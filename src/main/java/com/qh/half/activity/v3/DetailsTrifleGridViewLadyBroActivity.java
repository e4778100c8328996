/*
 * Shows a topic's detail page: header views, a grid of posts inside a scroll view, and hot/latest
 * sort tabs. onCreate binds the views and listeners and calls loadTopic, which posts the topic id,
 * adapter page, list_mode and list_order, and hands the reply to
 * DetailsTrifleGridViewInfoCallback. The static reloadTopic lets outside code repeat that request.
 * switchSort resets the page to 1, recolours the tabs, sets the matching mode and order pair, and
 * reloads. Many fields are public, so the helper objects built with this activity can reach them.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.MyGridView;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfGridAdapter;
import com.qh.half.model.LadyBroData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.TrifleGridHandler;
import unnamed.TrifleGridScrollTopRunnable;
import unnamed.TrifleGridRefreshListener;
import unnamed.DetailsTrifleGridViewInfoCallback;

public class DetailsTrifleGridViewLadyBroActivity extends Activity implements View.OnClickListener {

	/**
     * DetailsTrifleGridViewLadyBroActivity实例
     */
    public static DetailsTrifleGridViewLadyBroActivity details_trifle_gridview_ladybro_instance = null;

	public Context context = this;
	
	Intent intent;
	
	public RoundImageView headImage;
	
	public TextView nameText;
	
    /**
     * 背景
     */
    public ImageView bgImage;

	public TextView descText;
	
	/**
	 * Rebuilt on each loadTopic call, so parameters from an earlier request never carry over.
	 */
	HashMap<String, Object> params;
	
	/**
     * 下拉刷新
     */
    public HalfSwipeRefreshLayout refreshLayout;
    
	/**
	 * 标题
	 */
	public TextView titleText;
	
	/**
	 * 热门
	 */
	TextView hotTab;
	
	/**
	 * 最新
	 */
	TextView newTab;
	
	/**
	 * 拍照
	 */
	ImageView cameraButton;
	
	/**
	 * 菜单
	 */
	public ImageView menuButton;
	
	/**
	 * Stays null until a topic reply fills it; the click cases that read it check for null, except
	 * the menu case, whose button starts hidden.
	 */
	public LadyBroData data;
	
	View headerView;
	
	/**
	 * 网格
	 */
	MyGridView gridView;
	
	/**
	 * 列表数据
	 */
	public HalfGridAdapter adapter;
	
	/**
	 * 更多点击
	 */
	public TextView moveText;
	/**
     * 滚动
     */
    public ScrollView scrollView;
	
	/**
	 * 主题id
	 */
	String topicId = "";
	
	/**
	 * 排序方式（热门1，最新2）
	 */
	int sortType = 1;
	
	/**
	 * 列表展示模式
	 */
	String listMode = "1";
	
	/**
	 * 排序规则
	 */
	String listOrder = "hot";
	
	boolean loading = false;
	
    public Handler handler = new TrifleGridHandler(this);

    public Runnable scrollViewRunable = new TrifleGridScrollTopRunnable(this);

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());// 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());// 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the field still points at this activity, so a newer instance's
        // reference survives.
        if (details_trifle_gridview_ladybro_instance == this) {
            details_trifle_gridview_ladybro_instance = null;
        }
        super.onDestroy();
    }

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ladtbro_details_trifle_grid);
		
		details_trifle_gridview_ladybro_instance = DetailsTrifleGridViewLadyBroActivity.this;
		
		//主题id
	    topicId = getIntent().getStringExtra("topic_id");
		
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		titleText = (TextView) findViewById(R.id.title);
		cameraButton = (ImageView) findViewById(R.id.img_camera);
		bgImage = (ImageView) findViewById(R.id.img_details_trifle_bg);
        headImage = (RoundImageView) findViewById(R.id.img_details_trifle_head);
        nameText = (TextView) findViewById(R.id.txt_details_trifle_name);
        descText = (TextView) findViewById(R.id.txt_details_trifle_content);
        hotTab = (TextView) findViewById(R.id.txt_details_trifle_hot);
        newTab = (TextView) findViewById(R.id.txt_details_trifle_new);
        gridView=(MyGridView)findViewById(R.id.gridview);
        moveText=(TextView)findViewById(R.id.txt_details_trifle_move);
        menuButton = (ImageView) findViewById(R.id.img_top_right);
    	
        scrollView = (ScrollView) findViewById(R.id.scrollview);
		
        ViewGroup.LayoutParams bgImageVP = bgImage.getLayoutParams();
        // The background is 41% of the screen width tall; for example, 720 * 0.41 = 295.2 becomes
        // 295 pixels.
        bgImageVP.height = (int) (SM.getScreenWidth(this) * 0.41);
        bgImage.setLayoutParams(bgImageVP);
		
        headImage.setOnClickListener(this);
        menuButton.setOnClickListener(this);
		moveText.setOnClickListener(this);
		hotTab.setOnClickListener(this);
		newTab.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		//默认菜单隐藏
		menuButton.setVisibility(View.GONE);
		
		// The grid adapter starts empty; its page counter is what loadTopic sends.
		adapter = new HalfGridAdapter(context,new ArrayList<>(),2);
        
        //下拉刷新监听
		refreshLayout.setOnRefreshListener(new TrifleGridRefreshListener(this));
        
		gridView.setAdapter(adapter);
		
		loadTopic();
		
	}
	
	/**
	 * Static entry point that repeats the topic request for the given activity with its current
	 * page, mode and order.
	 */
	public static void reloadTopic(DetailsTrifleGridViewLadyBroActivity trifleGridViewActivity)
	{
	    trifleGridViewActivity.loadTopic();
	}
	
	
	/**
	 * Sends the current page with the chosen list mode and order. The request is asynchronous, so
	 * nothing here changes the grid.
	 */
	private void loadTopic() {
		//提交json数据
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("topic_id", topicId);//话题id
		params.put("page", adapter.getPage());
		params.put("list_mode", listMode);
		params.put("list_order", listOrder);
		
		new JsonTask(
		                context,
		                Utils.get_url_root(context)
		                        + ApiSite.half_topic_detail,
		                 new DetailsTrifleGridViewInfoCallback(this),
                         1, false).asyncJson(params, true);
	}
	
	/**
	 * 根据排序类型切换排序
	 * @param type
	 */
	void switchSort(int type){
		// Going back to page 1 makes the newly chosen order start from its first page.
		adapter.setPage(1);
		
		// Both tabs are greyed first and only the selected one is highlighted. An unknown type
		// leaves both grey and reloads with the previous mode and order.
		hotTab.setTextColor(getResources().getColor(R.color.txt_comment3));
		newTab.setTextColor(getResources().getColor(R.color.txt_comment3));
			
		switch (type) {
		case 1:
			sortType = 1;
			hotTab.setTextColor(getResources().getColor(R.color.top_bar_bg));
			listMode = "1";
			listOrder = "hot";
			break;
		case 2:
			sortType = 2;
			newTab.setTextColor(getResources().getColor(R.color.top_bar_bg));
			listMode = "2";
			listOrder = "latest";
			break;
		default:
			break;
		}
		
		loadTopic();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.img_top_right:
			// Reachable only once the menu button has been made visible; it starts hidden in
			// onCreate. Mode "2" is passed to the settings screen.
			intent = new Intent(context,SetTrifleLadyBroActivity.class);
            intent.putExtra("topic_id", topicId);
            intent.putExtra("name", data.getName());
            intent.putExtra("photo_url", data.getPhoto());
            intent.putExtra("str_content", data.getDescrip());
            intent.putExtra("mode", "2");
            startActivity(intent);
            break;
            
		case R.id.img_details_trifle_head:
		    
		    // Opens the owner's page unless the viewer is the owner; when there is no user id at
		    // all, it still opens.
		    if(data!=null && (Utils.get_user_id(context)==null || !Utils.get_user_id(context).equals(data.getOwner_id()))){
		        intent = new Intent(context,OthersCerterActivity.class);
	            intent.putExtra("USERID", data.getOwner_id());
	            startActivity(intent);
		    }
		    
            break;
		case R.id.txt_details_trifle_hot:
			switchSort(1);
			break;
		case R.id.txt_details_trifle_new:
			switchSort(2);
			break;
		case R.id.txt_details_trifle_move:
			if (data == null) break;
			intent = new Intent(this,DetailsTrifleMoveGridViewLadyBroActivity.class);
			// Passes the current order so the "more" page lists posts in the same order.
			intent.putExtra("type", listOrder);
			intent.putExtra("topic_id", topicId);
			intent.putExtra("title",data.getName());
			startActivity(intent);
			break;
		case R.id.img_camera:
			// The topic name goes first and the topic id second. The tap does nothing until the
			// topic data has loaded.
			if (data == null) break;
			String[] params = new String[]{data.getName(),data.getTopic_id()};
			// The 5 and the two-element array are passed to Utils.takePhoto as they stand.
			Utils.takePhoto(context, 5, null, params);
			break;

		default:
			break;
		}
	}
	
}
