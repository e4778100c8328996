/*
 * Shows a list of users, each with a round avatar, name and signature. Clicking a row passes the
 * adapter and that row's FootmarkData to a listener. Rows are reused through a holder in the view
 * tag.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.FootmarkData;

import java.util.List;

import unnamed.FootMarkUserClickListener;

public class FootMarkAdapter extends BaseAdapter
{
	private Context context;

	private List<FootmarkData> datas;
	// 当前页
	private int page = 1;

	public FootMarkAdapter(Context context, List<FootmarkData> datas)
	{
		this.context = context;
		this.datas = datas;
	}

	/**
	 * Gives code holding only the adapter, such as the row listener, access to its context.
	 */
	public static Context contextOf(FootMarkAdapter adapter)
	{
		return adapter.context;
	}

	public List<FootmarkData> getDatas()
	{
		return datas;
	}

	public void setDatas(List<FootmarkData> datas)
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

	@Override
	public int getCount()
	{
		return datas.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		// Returns the position, not the FootmarkData.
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
		FootMarkItemHolder holder = null;
		FootmarkData data = datas.get(position);
		if (convertView == null)
		{
			// The holder is filled right after inflation and stored in the tag, so the reuse
			// branch only needs getTag.
			holder = new FootMarkItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_footmark, null);
			holder.signatureText = (TextView) convertView.findViewById(R.id.tv_message_search);
			holder.userNameText = (TextView) convertView.findViewById(R.id.tv_username_search);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.img_userhead_serch);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FootMarkItemHolder) convertView.getTag();
		}
		holder.userNameText.setText(data.search_userName);
		holder.signatureText.setText(data.search_userSig);
		// The avatar is loaded only for a non-null, non-empty URL; otherwise it is cleared.
		if (data.search_userHD != null && !data.search_userHD.equals(""))
		{
			ImageLoadUtil.show(context, data.search_userHD, holder.headImage);
		}
		else
		{
			ImageLoadUtil.show(context, null, holder.headImage);
		}

		/**
		 * 监听事件
		 */
		convertView.setOnClickListener(new FootMarkUserClickListener(FootMarkAdapter.this, data));

		return convertView;
	}

	static class FootMarkItemHolder
	{
		// 用户头像
		public RoundImageView headImage;
		// 用户名
		public TextView userNameText;
		// 签名
		public TextView signatureText;
	}

}
