/*
 * Full-screen pager for a list of image URLs passed in the launching Intent, one WebView per
 * image, with a row of dots marking the current page. onCreate reads the URL list and the start
 * position, builds the pages and dots, then hands page changes to a listener. That listener uses
 * the two static helpers to record the new position and redraw the dots.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.qh.half.R;
import com.qh.half.adapter.CommonViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.GalleryPageChangeListener;

public class CommonGalleryActivity extends Activity implements View.OnClickListener {
	private Context context = this;
	/** 图片地址集合 */
	ArrayList<String> images = new ArrayList<String>();
	AQuery query = new AQuery(context);
	private ViewPager viewPager;
	// 底部小点图片
	private LinearLayout pointLayout;
	// 记录当前选中位置
	private int currentPosition = 0;
	// 存放图片的集合
	ArrayList<View> views = new ArrayList<View>();

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the screen to the Umeng analytics agent; onPause below makes the matching call.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_gallery);
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		pointLayout = (LinearLayout) findViewById(R.id.layout_point);

		// Expects the extras "datas" (URL list) and "position" (start index). With a missing or
		// empty list the activity shows a toast and finishes before any view is built.
		images = getIntent().getStringArrayListExtra("datas");
		// 图片数据
		if (images != null && images.size() > 0) {
			currentPosition = getIntent().getIntExtra("position", currentPosition);
			for (String item : images) {
				// Each URL gets its own WebView with scroll bars off, and AQuery loads the image
				// into it; views keeps the same order as images.
				WebView view = new WebView(context);
				view.setHorizontalScrollBarEnabled(false);
				view.setVerticalScrollBarEnabled(false);
				// 显示网络图片
				query.id(view).webImage(String.valueOf(item));
				views.add(view);
			}
		} else {
			SM.toast(context, "没有对应图片");
			finish();
			return;
		}

		// 创建底部点
		updatePoints();

		CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(views);
		viewPager.setAdapter(adapter);
		// Called after setAdapter so the start index from the Intent refers to a real page.
		viewPager.setCurrentItem(currentPosition);
		viewPager.setOnPageChangeListener(new GalleryPageChangeListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * These static helpers let the page-change listener change this activity's private state. Call
	 * setCurrentPosition before refreshPoints so the right dot is lit.
	 */
	public static void setCurrentPosition(CommonGalleryActivity activity, int i) {
		activity.currentPosition = i;
	}

	public static void refreshPoints(CommonGalleryActivity activity) {
		activity.updatePoints();
	}

	/**
	 * 根据viewpager的显示，改变底部圆点的显示位置
	 */
	private void updatePoints() {
		// Rebuilds every dot instead of toggling one: one ImageView per image, dot_on at
		// currentPosition, and 10px right padding for spacing.
		pointLayout.removeAllViews();
		for (int i = 0; i < images.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setPadding(0, 0, 10, 0);
			if (currentPosition == i) {
				imageView.setImageResource(R.drawable.dot_on);
			} else {
				imageView.setImageResource(R.drawable.dot);
			}
			// 将图片放在布局中
			pointLayout.addView(imageView);
		}

	}
}
