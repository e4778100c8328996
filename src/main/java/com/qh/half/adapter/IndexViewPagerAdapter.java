package com.qh.half.adapter;

import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qh.half.model.IndexPhotoData;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndexPagerClickListener;

/**
 * 每张图片一页的 pager adapter
 */
public class IndexViewPagerAdapter extends PagerAdapter{

	ArrayList<ImageView> views = new ArrayList<ImageView>();
	public Intent intent ;

	List<IndexPhotoData> photos;
	Context context;
	
	
	/**
	 * 构造函数
	 * @param context
	 * @param photos 相册对象
	 */
	public IndexViewPagerAdapter( Context context,List<IndexPhotoData> photos) {
		this.photos = photos;
		this.context= context;
		// Pages are built only here, one per photo. getCount reads photos.size(), so photos must
		// not grow afterwards or instantiateItem indexes past the end of views.
		if (photos.size()> 0) {
			for (final IndexPhotoData photo : photos) {
				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoadUtil.show(context,photo.getPhoto(), imageView);
				// Each page keeps its own photo for the click listener.
				imageView.setOnClickListener(new IndexPagerClickListener(this, photo, context));
				views.add(imageView);
			}
		}
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(views.get(position));
		// The view itself is returned as the key to match the identity check in isViewFromObject.
		// container must be a ViewPager for the cast.
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position,Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

}
