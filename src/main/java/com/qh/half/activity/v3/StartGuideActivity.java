/*
 * Shows a swipeable first-run guide of five pages, each with a local image, a title and a short
 * text, plus a row of dots that marks the current page. onCreate builds every page from four
 * parallel lists and hands them to a shared pager adapter. It draws the dots and attaches a
 * page-change listener built with this activity. The static addDots wrapper lets other classes
 * redraw the dots, since drawDots is private. The start button saves a "start_guide" flag as
 * false, opens the help overlay and closes this screen.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.adapter.CommonViewPagerAdapter;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.StartGuidePageChangeListener;

public class StartGuideActivity extends Activity implements View.OnClickListener{
	Context context;
	ViewPager viewPager;
	LinearLayout pointLayout;
	
	CommonViewPagerAdapter pagerAdapter;
	
	public Button startButton;
	
	/**
	 * One inflated page per guide entry, in display order; the adapter pages through this same
	 * list and the dot count comes from its size.
	 */
	public ArrayList<View> guideViews=new ArrayList<View>();
	
	/**
	 * drawDots reads this to pick the highlighted dot; starting at 0 means the first page's dot is
	 * lit on launch, and any change must be followed by a redraw to show.
	 */
	public int currentIndex=0;
	
	/**
	 * These four lists are read by the same index, and the loop runs to imageNames.size(), so each
	 * of the others needs at least as many entries or get() throws.
	 */
	ArrayList<String> imageNames=new ArrayList<String>(); 
	ArrayList<String> contents=new ArrayList<String>();
	ArrayList<String> imageUrls=new ArrayList<String>(); 
	ArrayList<String> titles=new ArrayList<String>();
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page start and resume here are paired with page end and pause in onPause, so the
		// analytics agent counts time only while the screen is in front.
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
		context=this;
		setContentView(R.layout.activity_startguide);

		viewPager=(ViewPager)findViewById(R.id.viewpager_guide);
		pointLayout=(LinearLayout)findViewById(R.id.layout_point);
		
		startButton=(Button)findViewById(R.id.btn_start);
		startButton.setOnClickListener(this);
		// The button starts hidden and is public, so code outside this class can show it.
		startButton.setVisibility(View.GONE);
		
		imageNames.add("startguide_0.png");
		imageNames.add("startguide_1.png");
		imageNames.add("startguide_2.png");
		imageNames.add("startguide_3.png");
		imageNames.add("startguide_4.png");
		
		titles.add("一人拍一半");
		titles.add("一周恋人");
		titles.add("最美情侣");
		titles.add("最美相册");
		titles.add("增强现实");
		
		contents.add("每人拍半张照片，再拼成一张\n和爱人闺蜜拍合照不需要路人帮忙了");
		contents.add("约上TA和你扮演一周的情侣\n一起挑战拼图任务");
		contents.add("和TA一起“拼”恩爱\n赢取浪漫双人游");
		contents.add("和你的好姐Ji妹You一起\n创建你们的相册");
		contents.add("在不同时间，相同空间里\n用手机摄像头，发现你的另一半");
		
		imageUrls.add("/sdcard/yiban/images/bh52178f6s7df611zx68as51f9");
		imageUrls.add("/sdcard/yiban/images/df1g86qre23f1a35d4g8g5dfg5");
		imageUrls.add("/sdcard/yiban/images/8d12a1sdf864df5g1s23fg486a");
		imageUrls.add("/sdcard/yiban/images/uyi756132c1vb564df5gh676sd");
		imageUrls.add("/sdcard/yiban/images/zxc13g54h8s4g51df654sf513S");
		//添加引导页面
		for(int i=0;i<imageNames.size();i++){
			View view=LayoutInflater.from(context).inflate(R.layout.view_guide, null);
		
			ImageView imageView=new ImageView(context);
			TextView titleText=new TextView(context);
			TextView contentText=new TextView(context);

			imageView=(ImageView)view.findViewById(R.id.img_startguide);
			titleText=(TextView)view.findViewById(R.id.txt_startguide_title);
			contentText=(TextView)view.findViewById(R.id.txt_startguide_content);
			// Both the resource name and the file path are passed for each page, along with the
			// size argument 300.
			Utils.loadBigLocResImg(context, imageView, 300,imageNames.get(i), imageUrls.get(i));
			titleText.setText(titles.get(i));
			contentText.setText(contents.get(i));
			guideViews.add(view);
		}
		
		// With five pages and currentIndex 0 this draws one dot_on followed by four plain dots.
		drawDots(guideViews.size());
		
		pagerAdapter=new CommonViewPagerAdapter(guideViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new StartGuidePageChangeListener(this));
		
	}
	
	public static void addDots(StartGuideActivity activity,int count){
		
		activity.drawDots(count);
	}
	
	private void drawDots(int imgNum){
		
		// Clearing first lets repeated calls replace the row instead of appending more dots.
		pointLayout.removeAllViews();
		for(int i=0;i<imgNum;i++){
			ImageView dot=new ImageView(context);
			dot.setPadding(0, 0, 10, 0);
			if(currentIndex==i){
				dot.setImageResource(R.drawable.dot_on);
			}else{
				dot.setImageResource(R.drawable.dot);
			}
			pointLayout.addView(dot);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_start:
			Intent intent=new Intent(context, StartHelpActivity.class);
			// The flag is written before the new activity starts, and finish() keeps Back from
			// returning to the guide.
			SM.spSaveBoolean(context, "start_guide", false);
			startActivity(intent);
			this.finish();
			break;

		default:
			break;
		}
		
	}
	
}
