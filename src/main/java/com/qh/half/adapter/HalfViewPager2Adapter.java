package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.qh.half.R;
import com.qh.half.model.RightPhoto;

import java.util.ArrayList;

/**整列 viewPager 的 adapter, 复用 item_half_view_pager 的 view
 */
public class HalfViewPager2Adapter extends RecyclingPagerAdapter {
	Context context;// 上下文对象
	ArrayList<RightPhoto> photos; // 图片对象

	public HalfViewPager2Adapter(Context context, ArrayList<RightPhoto> photos) {
		this.context = context;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ImageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_half_view_pager, container, false);
			holder = new ImageViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		// The image loads on every call because a recycled page still shows the photo of its
		// previous position.
		ImageLoadUtil.showWithViewPager(context,
				photos.get(position).getRight_photo_URL(), holder.imageView);
		return convertView;
	}

	static class ImageViewHolder {
		final ImageView imageView; // 图片View 控件

		/**
		 * 初始化 ImageViewHolder
		 * @param view
		 */
		public ImageViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.img);
		}
	}
}
