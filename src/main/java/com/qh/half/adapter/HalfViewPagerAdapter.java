package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qh.half.model.RightPhoto;

import java.util.ArrayList;

/**整列 viewPager 不是无线循环版本 
 */
public class HalfViewPagerAdapter extends PagerAdapter {
	ArrayList<View> views;// view 集合
	Context context;// 上下文对象

	/**
	 * 为每张图片预先创建一个 view
	 * @param context
	 * @param photos
	 */
	public HalfViewPagerAdapter(Context context, ArrayList<RightPhoto> photos) {
		this.context = context;
		views = new ArrayList<View>();
		// Every page is built and its image load started here, once. Later changes to photos are
		// not seen, and getCount stays at the size given here.
		for (RightPhoto photo : photos) {
			views.add(addPhotoView(photo.getRight_photo_URL()));
		}
	}

	// 判断view，和view的接收对象是否是同一个对象，返回true说明，view创建了并存在于container中
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// An identity check is enough because instantiateItem returns the page view itself as the
		// key.
		return arg0 == arg1;
	}

	// 得到当前viewpager的数量
	@Override
	public int getCount() {
		return views.size();
	}

	// 销毁一个页卡
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));

	}

	// 相当于getView，初始化一个页卡...param1看到的是这个view的容器，不一定是Viewpager,param2代表将要被初始化的view的位置
	// 如果你的container继承的是ViewPager那就没差，这里container就是ViewPager的本身
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		// The same cached view is added here and removed in destroyItem, so pages are reused
		// rather than rebuilt. container must be a ViewPager for the cast.
		return views.get(position);
	}

	/**
	 * 加入新图
	 * @param photoUrl
	 * @return
	 */
	public ImageView addPhotoView(String photoUrl) {
		// The view fills the page and crops to fill. It is not added to views here.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(layoutParams);
		ImageLoadUtil.showWithViewPager(context, photoUrl, imageView);
		return imageView;
	}
}
