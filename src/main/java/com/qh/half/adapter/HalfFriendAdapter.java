/*
 * Shows recommended users, each with avatar, name, location, a follow or friend icon and a
 * three-column grid of their photos. Rows are reused through a holder in the view tag. Every bind
 * replaces the grid's adapter and resets the relation icon and its listener. gotoCerter opens the
 * other-user screen for a given entry.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.model.HalfFriendData;
import com.qh.half.model.RecommendPhotoData;

import java.util.ArrayList;
import java.util.List;

import unnamed.HalfFriendAvatarClickListener;
import unnamed.HalfFriendFollowClickListener;
import unnamed.HalfFriendUserClickListener;

public class HalfFriendAdapter extends BaseAdapter
{
	private Context context;

	private List<HalfFriendData> datas;
	// 当前页
	private int page = 1;

	public HalfFriendAdapter(List<HalfFriendData> datas, Context context)
	{
		this.datas = datas;
		this.context = context;
	}

	public static Context contextOf(HalfFriendAdapter adapter)
	{
		return adapter.context;
	}

	public List<HalfFriendData> getDatas()
	{
		return datas;
	}

	public void setDatas(List<HalfFriendData> datas)
	{
		this.datas = datas;
	}

	public int getPage()
	{
		return page;
	}

	public void setPage(int page)
	{
		this.page = page;
	}

	public Context getmContext()
	{
		return context;
	}

	public void setmContext(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return datas.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return arg0;
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_half_friend, null);
			holder.photoGrid = (GridView) convertView.findViewById(R.id.grid02);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.locationText = (TextView) convertView.findViewById(R.id.txt_location);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.img_user_head);
			holder.relationImage = (ImageView) convertView.findViewById(R.id.img_relation);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		/**
		 * 都完成后，将数据显示在界面
		 */
		final HalfFriendData data = datas.get(position);

		ImageLoadUtil.show(context, data.getRecommend_userHD(), holder.headImage);

		holder.nameText.setText(data.getRecommend_userName());

		// A null or empty address falls back to the fixed label "未知".
		holder.locationText.setText((data.getRecommend_address() != null && !data.getRecommend_address().equals(""))
			? data.getRecommend_address() : "未知");
		// Follow state "0" shows the add icon and a follow listener. That listener also receives
		// the holder, presumably so it can update the icon. Any other value shows the friend icon
		// and clears the listener, so a recycled row cannot keep the follow action. The follow
		// value must be non-null.
		if (data.getRecommend_user_follow().equals("0"))
		{
			holder.relationImage.setImageResource(R.drawable.addfriend);
			holder.relationImage.setOnClickListener(new HalfFriendFollowClickListener(HalfFriendAdapter.this, data, holder));

		}
		else
		{
			holder.relationImage.setImageResource(R.drawable.friend);
			holder.relationImage.setOnClickListener(null);
		}
		ArrayList<RecommendPhotoData> lists = data.getRecommend_photo();

		// A new grid adapter with 3 per row is set on every bind, so the grid always reflects this
		// row's photos.
		holder.photoGrid.setAdapter(new HalfGridCommentAdapter(context, lists, 3));

		/**
		 * 监听事件
		 */
		holder.nameText.setOnClickListener(new HalfFriendUserClickListener(HalfFriendAdapter.this, data));
		holder.headImage.setOnClickListener(new HalfFriendAvatarClickListener(HalfFriendAdapter.this, data));
		return convertView;
	}

	/**
	 * Starts OthersCerterActivity with the user id under the extra key "USERID". The adapter's
	 * context is used to launch it.
	 */
	public void gotoCerter(HalfFriendData data)
	{
		Intent intent = new Intent(context, OthersCerterActivity.class);
		intent.putExtra("USERID", data.getRecommend_userID());
		context.startActivity(intent);
	}

	public class ViewHolder
	{

		RoundImageView headImage;
		TextView nameText, locationText;
		GridView photoGrid;
		/**
		 * relationImage is the only public field of the holder.
		 */
		public ImageView relationImage;

	}
}
