package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.IndexPhotoData;

import java.util.ArrayList;

import unnamed.IndexGridClickListener;

/**
 * adapter--以item_index_layout_root_02_为模板
 */
public class IndexGridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private HodlerView holder;
	private Context context;// 上下文对象
	private ArrayList<IndexPhotoData> photos; // 相册对象

	// 供点击监听取得 context
	public static Context getContext(IndexGridViewAdapter adapter) {
		return adapter.context;
	}

	// 供点击监听取得列表
	public static ArrayList getPhotos(IndexGridViewAdapter adapter) {
		return adapter.photos;
	}

	/**
	 * 构造函数
	 * @param context tht current context
	 * @param photos 相册对象
	 */
	public IndexGridViewAdapter(Context context, ArrayList<IndexPhotoData> photos) {
		this.context = context;
		this.photos = photos;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position, not the IndexPhotoData. Callers read photos instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holder is an instance field replaced on every call. For a recycled view it is then
		// overwritten from the tag.
		holder = new HodlerView();
		if (convertView == null) {
			// The layout is inflated with no parent, so the layout params on the XML root are not
			// applied.
			convertView = inflater.inflate(
					R.layout.item_index_layout_root_02_, null, false);
			//get New view holder
			holder.picture = (ImageView) convertView
					.findViewById(R.id.img_gridview_pic);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.txt_gridview_name);
			holder.unreadImage = (ImageView) convertView
					.findViewById(R.id.img_unread);
			holder.descripText = (TextView) convertView
					.findViewById(R.id.txt_gridview_text);
			convertView.setTag(holder);
		} else {
			holder = (HodlerView) convertView.getTag();
		}
		ImageLoadUtil.show(context, photos.get(position).getPhoto(),
				holder.picture);
		holder.nameText.setText(photos.get(position).getName());
		
		// 只要 earth 有新推送 就显示未读图标
		holder.unreadImage.setVisibility(View.GONE);
		// The icon is hidden first because a recycled cell may still show it. It is shown only for
		// the entry whose api is "earth" and only when any of the three stored push flags is true.
		// getApi must not return null.
		if (photos.get(position).getApi().equals("earth")
				&& (SM.spLoadBoolean(context, "push_type_31_and_32")
						|| SM.spLoadBoolean(context, "push_type_chat_no_name") 
						|| SM.spLoadBoolean(context, "push_type_33"))) {
			holder.unreadImage.setVisibility(View.VISIBLE);
		}

		holder.descripText.setText(photos.get(position).getDescrip());
		// The listener gets only the position and reads the list through getPhotos, so the list
		// must still match the grid when a cell is clicked.
		convertView.setOnClickListener(new IndexGridClickListener(this, position));
		return convertView;
	}

	/**
	 * 内部类 get view 的holder
	 */
	public class HodlerView {
		private ImageView picture;// 图片
		private TextView nameText;// 名称
		private ImageView unreadImage;// 消息未读图标
		private TextView descripText;// 描述文字
	}

}
