/*
 * Drives the landmark carousel on the city page. The constructor builds one centre-cropped
 * ImageView for each BuildMarkData and starts loading each photo. It also attaches a
 * BuildMarkPagerClickListener that carries that landmark. The pager then only adds and removes
 * these prebuilt views by position, so views and head must keep the same length and order.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qh.half.model.BuildMarkData;

import java.util.ArrayList;

import unnamed.BuildMarkPagerClickListener;

/**
 * 城市地标页头部的轮播：每个地标一页，点击进入地标详情
 */
public class BuildMarkWithCityViewPagerAdapter extends PagerAdapter {

	/**
	 * views.get(i) belongs to head.get(i); views is built once, while getCount reads head.size(),
	 * so head must not change after construction.
	 */
	ArrayList<ImageView> views = new ArrayList<ImageView>();
	public Intent intent;

	ArrayList<BuildMarkData> head;
	public Context context;

	/**
	 * 构造函数
	 * @param context
	 * @param head 头部地标
	 */
	public BuildMarkWithCityViewPagerAdapter(Context context, ArrayList<BuildMarkData> head) {
		this.head = head;
		this.context = context;
		for (BuildMarkData data : head) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Loading runs from the constructor, so every landmark photo is requested up front,
			// not only when its page comes into view.
			ImageLoadUtil.show(context, data.getPhoto(), imageView);
			imageView.setOnClickListener(new BuildMarkPagerClickListener(this, data));
			views.add(imageView);
		}
	}

	@Override
	public int getCount() {
		return head.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page is its own ImageView and instantiateItem returns that same view as the key, so
		// an identity check is enough.
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

}
