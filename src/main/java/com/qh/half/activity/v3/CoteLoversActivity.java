/*
 * Shows one couple's shared page: a header built from the "head" object of a paged JSON response,
 * and a list of photos below it that HalfListAdapter pages through. onCreate wires the views and
 * listeners and calls loadDatas, whose reply reaches handleLoadResult through the static
 * onLoadResult. On page 1 that handler rebuilds the header and replaces the list; on later pages
 * it appends, and each successful load advances the adapter's page counter. A tap on the vote
 * layout sends "add" or "rm" depending on canVote, and the reply reaches handleVoteResult through
 * onVoteResult, which updates the like icon, its text and canVote. The static instance field
 * points at the live activity until that activity is destroyed.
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
import android.plus.RoundImageView;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.CoteLoversData;
import com.qh.half.model.LeftPhoto;
import com.qh.half.share.UMShare;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.CoteLoversRefreshListener;
import unnamed.CoteLoversFootListener;
import unnamed.CoteLoversScrollStopListener;
import unnamed.CoteLoversJsonCallback;
import unnamed.CoteLoversDataTypeToken;
import unnamed.CoteLoversPhotoTypeToken;
import unnamed.CoteLoversDetailJsonCallback;

public class CoteLoversActivity extends Activity implements View.OnClickListener {

    /**
     * CoteLoversActivity实例
     */
    public static CoteLoversActivity cote_lovers_instance = null;

	Context context = this;
	
	/**
     * 下拉刷新
     */
    public HalfSwipeRefreshLayout refreshLayout;
    
    /**
     * 列表
     */
    ListViewWithAutoLoad listView;
    
    /**
     * 列表数据
     */
    public HalfListAdapter adapter;

	View headerView;
	
	/**
	 * 左边按钮
	 */
	ImageView topLeftButton;
	
	/**
	 * 右边按钮
	 */
	ImageView topRightButton;
	
	/**
	 * 自拍按钮
	 */
	Button takePhotoButton;
	
	/**
	 * 情侣小窝数据
	 */
	CoteLoversData data;
	
	/**
	 * 情侣id
	 */
	String loversId = "";
	
	/**
	 * 点赞文字
	 */
	TextView voteText;
	
	/**
	 * 编辑
	 */
	TextView compileText;
	
	/**
	 * 点赞图标
	 */
	ImageView likeIcon;
	
	/**
	 * 布局
	 */
	LinearLayout voteLayout;
	
	/**
	 * 合照
	 */
	ImageView photoView;
	
	/**
	 * 内容
	 */
	TextView contentText;
	
	String tempText = "";
	
	String tempText2 = "";
	
	/**
	 * 是否可以点赞
	 */
	boolean canVote = false;
	
	/**
	 * 当前页面显示最前面（onCreat先执行再执行onResume）
	 */
	boolean resumed = false;
	
	/**
	 * The resumed flag skips the first onResume, because onCreate has already started the load; on
	 * every later return to the front the page is reset and both header and list are fetched
	 * again.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart(getClass().getSimpleName());//统计页面
	    MobclickAgent.onResume(this);
	    
	    if(resumed){
            // Setting page 1 before loading makes handleLoadResult treat the reply as a first
            // page: it rebuilds the header and replaces the list rather than appending to it.
            adapter.setPage(1);
            loadDatas();
        }
        
	    // Set only after the check, so the onResume that directly follows onCreate does not load a
	    // second time.
	    resumed = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	    MobclickAgent.onPageEnd(getClass().getSimpleName());//统计页面
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cleared only if the field still points at this activity; if a newer instance has already
		// overwritten it, clearing would drop that live reference.
		if (cote_lovers_instance == this) {
			cote_lovers_instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lovers_cote);
		
		cote_lovers_instance = CoteLoversActivity.this;

		//情侣id
		loversId = getIntent().getStringExtra("lovers_id");
		
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad);
        
        //获取控件
        topLeftButton = (ImageView) findViewById(R.id.img_top_left);
        
        // The share button's visibility is decided later in handleLoadResult, once it is known
        // whether the viewer is one of the couple.
        topRightButton = (ImageView) findViewById(R.id.img_top_right);
        topRightButton.setOnClickListener(this);
        
        takePhotoButton = (Button) findViewById(R.id.btn_take_photo);
        takePhotoButton.setOnClickListener(this);
        
        // The adapter starts empty, and its page counter is both the value loadDatas sends and the
        // one handleLoadResult advances, so the two must stay in step.
        adapter = new HalfListAdapter(context,new ArrayList<LeftPhoto>());
        
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new CoteLoversRefreshListener(this));
        
        //底部视图点击监听
        listView.setFootViewListener(new CoteLoversFootListener(this));
        
        // 设置滚动监听
        listView.setScrollStopListener(new CoteLoversScrollStopListener(this));

        listView.setAdapter(adapter);
        
        loadDatas();
		
	}
	
	/**
	 * Requests the page held by the adapter for this couple and the current user; the request is
	 * asynchronous and changes no state here, and its reply is handed to CoteLoversJsonCallback.
	 */
	public void loadDatas() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("page", adapter.getPage());
        params.put("userid", Utils.get_user_id(context));
        params.put("lovers_id", loversId);
     
        // 异步提交json数据
        new JsonTask(
                        context,
                        Utils.get_url_root(context)+ ApiSite.half_lovers_nest,
                        new CoteLoversJsonCallback(this),
                        1, false).asyncJson(params, true);

            
    }
	
	/**
	 * Static entry point that forwards a response string to the private handler, so code outside
	 * this class can deliver the result without reaching private members.
	 */
	public static void onLoadResult(CoteLoversActivity loversActivity,String response)
	{
	    loversActivity.handleLoadResult(response);
	}
	
	 /**
	  * Only a "result" of "1" counts as success. Any exception (bad JSON, a missing key, a null
	  * getter) is logged and the data is left as it was. The refresh spinner is stopped on every
	  * path, because the catch does not return.
	  */
	 private void handleLoadResult(String response) {
         try {
                 JSONObject jo = new JSONObject(response);
                 if(jo.getString("result").equals("1")){
                     
                     // The header is read from data.head only for the first page; later pages
                     // carry only list items.
                     if(adapter.getPage()==1){
                         data = new Gson()
                         .fromJson(jo.getJSONObject("data").getString("head"),new CoteLoversDataTypeToken(this).getType());  
                         
                         bindHeader(data);
                         
                         //只有情侣双方才显示分享和拍照按钮
                         if(Utils.get_user_id(context).equals(data.getLeft_userID()) || Utils.get_user_id(context).equals(data.getRight_userID())){
                             topRightButton.setVisibility(View.VISIBLE);
                             takePhotoButton.setVisibility(View.VISIBLE);
                         }else{
                             topRightButton.setVisibility(View.GONE);
                             takePhotoButton.setVisibility(View.GONE);
                         }
                     }
                     
                     ArrayList<LeftPhoto> datas = new Gson()
                     .fromJson(jo.getJSONObject("data").getString("list"),new CoteLoversPhotoTypeToken(this).getType());  
                     
                     // Page 1 replaces the adapter data, even when empty. Later pages are added.
                     if(adapter.getPage()==1){
                         adapter.setDatas(datas);
                     }else{
                         adapter.getDatas().addAll(datas);
                     }
                     
                     // The counter moves on after every successful load, for example from 1 to 2
                     // after the first page, so the next load asks for page 2.
                     adapter.setPage(adapter.getPage()+1);
                     
                     // An "isnext" of "1" keeps the footer so more pages can be loaded; any other
                     // value removes it.
                     if(jo.getJSONObject("data").getString("isnext").equals("1")){
                         listView.showFootView();
                     }else{
                         listView.removeFootView();
                     }
                     adapter.notifyDataSetChanged();
                     
                 }else{
                     // A failed result removes the footer and leaves the list as it was.
                     listView.removeFootView();
                 }
         } catch (Exception e) {
                 Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
         }
         
         refreshLayout.setRefreshing(false);
 
 }
	
/**
 * 绑定头部视图
 * @param loversData
 */
    private void bindHeader(CoteLoversData loversData) {
        if(listView.getHeaderViewsCount()>0){
            listView.removeHeaderView(headerView);
        }
        headerView = LayoutInflater.from(context).inflate(R.layout.view_lovers_cote, null);
        
        photoView = (ImageView) headerView.findViewById(R.id.img_cote_lovers_photo);
        // 修改图片高宽
        ViewGroup.LayoutParams vp = photoView.getLayoutParams();
        // The photo is 41% of the screen width tall; on a 1080-pixel-wide screen 1080 * 0.41 =
        // 442.8, which the cast truncates to 442.
        vp.height = (int) (SM.getScreenWidth(this) * 0.41);
        photoView.setLayoutParams(vp);
        
        //背景图
        ImageView bgImage = (ImageView) headerView.findViewById(R.id.img_back);
        // The background reuses the photo's LayoutParams object, so both views get the same
        // height.
        bgImage.setLayoutParams(vp);
        
        RoundImageView leftPhotoView = (RoundImageView) headerView.findViewById(R.id.img_cote_lovers_left_user_head);
        RoundImageView rightPhotoView = (RoundImageView) headerView.findViewById(R.id.img_cote_lovers_right_user_head);
        
        //姓名
        TextView leftNameText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_left_user_name);
        TextView rightNameText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_right_user_name);
        
        //地址
        TextView leftAddressText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_left_user_address);
        TextView rightAddressText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_right_user_address);
        
        //内容
        contentText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_content);
        
        TextView viewNumText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_view_num);
        TextView voteNumText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_vote_num);
        
        likeIcon = (ImageView) headerView.findViewById(R.id.img_icon);
        voteText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_vote);
        compileText = (TextView) headerView.findViewById(R.id.txt_cote_lovers_compile);
        
        voteLayout = (LinearLayout) headerView.findViewById(R.id.layout_lovers_vote);
        
        leftPhotoView.setOnClickListener(this);
        rightPhotoView.setOnClickListener(this);
        compileText.setOnClickListener(this);
        voteLayout.setOnClickListener(this);
        // The icon starts disabled. For viewers it stays a plain indicator inside the vote layout,
        // which handles the click; for the couple it is enabled below as the settings button.
        likeIcon.setClickable(false);
        likeIcon.setEnabled(false);
        
        //合照
        ImageLoadUtil.show(context, loversData.getPhoto(), photoView);
        //半透明遮罩
        bgImage.setBackgroundColor(0x8b000000);
        
        // Viewer branch: the current user matches neither partner. An is_vote of "1" means the
        // viewer has already liked, so canVote is false and the next tap sends "rm"; any other
        // value sets canVote true and the next tap sends "add".
        if(!Utils.get_user_id(context).equals(loversData.getLeft_userID()) && !Utils.get_user_id(context).equals(loversData.getRight_userID())){
            voteText.setVisibility(View.VISIBLE);
            if(loversData.getIs_vote().equals("1")){
                likeIcon.setBackgroundResource(R.drawable.icon_cote_liked);
                voteText.setText("已赞");
                canVote = false;
            }else{
                likeIcon.setBackgroundResource(R.drawable.icon_cote_like);
                voteText.setText("点赞");
                canVote = true;
            }
        }else{
            //投票布局设置为不可点击
            voteLayout.setEnabled(false);
            // Couple branch: the vote layout no longer takes clicks, and the enabled icon becomes
            // the settings entry handled by the img_icon case in onClick.
            voteLayout.setClickable(false);
            voteText.setVisibility(View.GONE);
            
            likeIcon.setEnabled(true);
            likeIcon.setOnClickListener(this);
            likeIcon.setBackgroundResource(R.drawable.icon_setting);
            compileText.setVisibility(View.VISIBLE);
            compileText.setTextColor(0xffffffff);
        }
        
        //头像
        ImageLoadUtil.show(context, loversData.getLeft_user_head(), leftPhotoView);
        ImageLoadUtil.show(context, loversData.getRight_user_head(), rightPhotoView);
        
        //姓名
        leftNameText.setText(loversData.getLeft_user_name());
        rightNameText.setText(loversData.getRight_user_name());
        
        //地址
        leftAddressText.setText(loversData.getLeft_user_address());
        rightAddressText.setText(loversData.getRight_user_address());
        
        //内容
        contentText.setText(loversData.getContent());
        
        //访客数量和投票数量
        viewNumText.setText("访客 "+loversData.getView_num());
        voteNumText.setText("赞 "+loversData.getVote_num());
        
        // The header is added only after every field is filled.
        listView.addHeaderView(headerView);
    }

    /**
     * The header cases read data without a null check. That is safe to reach only because their
     * listeners are set in bindHeader, which runs after data has been assigned.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();

                break;
            case R.id.img_top_right:
                // The share link is the lovers_shape prefix followed directly by the couple id.
                String url = ApiSite.lovers_shape + loversId;

                String title = "求点赞，我和我男票美美的合照 ";
                if (title == null || title.equals("")) {
                    title = getResources().getString(R.string.share_title);
                }

                String text = "";
                if (text == null || text.equals("")) {
                    text = getResources().getString(R.string.share_info);
                }
                //分享截屏
                try {
                    // Shares a screenshot of the photo view. If taking the shot or building the
                    // image throws, the share is retried without an image.
                    UMShare.show(context, title, text, url, new UMImage(context,new ScreenShot().takeViewShot(photoView)));
                } catch (Exception e) {
                    e.printStackTrace();
                    UMShare.show(context, title, text, url, null);
                }
                
                break;
            case R.id.btn_take_photo:
                //拍照
                if(data!=null && data.getId()!=null){
                    String[] params = new String[]{data.getId()};
                    Utils.takePhoto(context, 3, null, params);
                }
                
                break;
            case R.id.img_cote_lovers_left_user_head:
                //点击头像进入他人中心
                if(!Utils.get_user_id(context).equals(data.getLeft_userID())){
                    intent = new Intent(context, OthersCerterActivity.class);
                    intent.putExtra("USERID", data.getLeft_userID());
                    context.startActivity(intent);
                }

                break;
            case R.id.img_cote_lovers_right_user_head:
                //点击头像进入他人中心
                if(!Utils.get_user_id(context).equals(data.getRight_userID())){
                    intent = new Intent(context, OthersCerterActivity.class);
                    intent.putExtra("USERID", data.getRight_userID());
                    context.startActivity(intent);
                }
                
                break;
                

            case R.id.layout_lovers_vote:
                // The vote action toggles: canVote true sends "add", and canVote false sends "rm"
                // to withdraw the like.
                if(canVote){
                    requestVote("add");
                }else{
                    requestVote("rm");
                }
                break;
                
            // Both the settings icon and the edit text open SetCoteLoversActivity with the same
            // three extras.
            case R.id.img_icon:
                intent = new Intent(context, SetCoteLoversActivity.class);
                intent.putExtra("str_content", data.getContent());
                intent.putExtra("lovers_id",data.getLovers_id());
                intent.putExtra("photo_url",data.getPhoto());
                startActivity(intent);
                break;
                
            case R.id.txt_cote_lovers_compile:
                intent = new Intent(context, SetCoteLoversActivity.class);
                intent.putExtra("str_content", data.getContent());
                intent.putExtra("lovers_id",data.getLovers_id());
                intent.putExtra("photo_url",data.getPhoto());
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * The method string is sent as "act" and is also given to the callback, so the handler knows
     * which action the reply answers.
     */
    private void requestVote(String method) {
        // 提交json数据
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("user_id", Utils.get_user_id(context));
        params.put("lovers_id", loversId);
        params.put("act", method);
        
        new JsonTask(
                        context,
                        Utils.get_url_root(context)+ ApiSite.half_lovers_vote,
                        new CoteLoversDetailJsonCallback(this,method),
                        1, false).asyncJson(params, true);
    }
    
    public static void onVoteResult(CoteLoversActivity loversActivity,String response,String method)
    {
        loversActivity.handleVoteResult(response,method);
    }
    
    /**
     * On success the icon, text and canVote follow the requested method. Any other result forces
     * the liked state and shows a toast. The vote count in the header is not changed here; it only
     * changes on the next page-1 load.
     */
    private void handleVoteResult(String response,String method) {
        try {
            JSONObject jo = new JSONObject(response);
            
            if(jo.getString("result").equals("1")){
                if(method.equals("add")){
                    likeIcon.setBackgroundResource(R.drawable.icon_cote_liked);
                    voteText.setText("已赞");
                    // The icon stays disabled for viewers, so further taps still go through
                    // voteLayout.
                    likeIcon.setClickable(false);
                    likeIcon.setEnabled(false);
                    canVote = false;
                }else{
                    likeIcon.setBackgroundResource(R.drawable.icon_cote_like);
                    voteText.setText("点赞");
                    likeIcon.setClickable(false);
                    likeIcon.setEnabled(false);
                    canVote = true;
                }
            }else{
                
                // After a failed result canVote is false, so the next tap sends "rm".
                likeIcon.setBackgroundResource(R.drawable.icon_cote_liked);
                voteText.setText("已赞");
                likeIcon.setClickable(false);
                likeIcon.setEnabled(false);
                canVote = false;
                
                SM.toast(context, "重复");
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }
	
}
