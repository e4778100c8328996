package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.LadyBroData;

import java.util.List;

import unnamed.LadyBroClickListener;

/**
 * 美女兄弟adapter 以 item_ladybro_trifle_list 为模板
 */
public class LadyBroAdapter extends BaseAdapter {
	public Context context;// 使用的当前类的Context对象
	List<LadyBroData> datas;// 列表数据
	/**
	 * This is only stored for the caller's paging, and getView never reads it.
	 */
	private int page = 1;// 当前页面 加载第几页
	public Intent intent ;
	
	/**
	 * 美女兄弟adapter
	 * @param context
	 * @param datas
	 */
	public LadyBroAdapter(Context context, List<LadyBroData> datas) {
		this.context = context;
		this.datas = datas;
	}

	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}

	// get 列表数据
	public List<LadyBroData> getDatas() {
		return datas;
	}

	// set 列表数据
	public void setDatas(List<LadyBroData> datas) {
		this.datas = datas;
	}

	// get 第几页，当前
	public int getPage() {
		return page;
	}

	// set 第几页
	public void setPage(int page) {
		this.page = page;
	}

	// 得到元素的总数
	@Override
	public int getCount() {
		return datas.size();
	}

	// 得到元素 ，得到一个元素的序号
	@Override
	public Object getItem(int position) {
		return position;
	}

	// 得到元素 ，得到一个元素的id
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 得到一个item
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TrifleViewHolder trifleHolder;// 零碎视角 holder
		// position must be within datas, and the row is read before any view is inflated.
		final LadyBroData data = datas.get(position);// data
		// 初始化view
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_ladybro_trifle_list, null);
			 trifleHolder = new TrifleViewHolder(convertView);
			 // get view holder
			convertView.setTag(trifleHolder);
		} else {
			trifleHolder = (TrifleViewHolder) convertView.getTag();
		}
		// Both branches set visibility because a recycled row may carry the other state. The title
		// text is set only when the title is shown.
		if (!data.isShow_title()) {
			trifleHolder.titleView.setVisibility(View.GONE);
		}else{
			trifleHolder.titleView.setVisibility(View.VISIBLE);
			trifleHolder.titleView.setText(data.getTitle());
		}
		ViewGroup.LayoutParams layoutParams = trifleHolder.rootLayout.getLayoutParams();
		// Row height is one seventh of the screen width with integer division, e.g. 1080 / 7 = 154
		// px. context must be an Activity for the cast.
		layoutParams.height = SM.getScreenWidth((Activity) context)/7;
		trifleHolder.rootLayout.setLayoutParams(layoutParams);
		trifleHolder.nameView.setText(data.getName());
		// The text embeds the photo count, e.g. 12 gives 已经产生12条内容.
		trifleHolder.contentView.setText("已经产生"+data.getPhoto_num()+"条内容");
		
		// A new listener is set on each bind so a recycled row points at its current data.
		convertView.setOnClickListener(new LadyBroClickListener(this, data));
		return convertView;
	}

	
	/**
	 * ViewHolder -- 注意static 
	 */
	static class TrifleViewHolder {
		TextView titleView;
		TextView nameView;
		TextView contentView;
		LinearLayout rootLayout;
		TrifleViewHolder(View view){
			// Children are looked up once per inflated row using ids from
			// item_ladybro_trifle_list.
			titleView = (TextView) view.findViewById(R.id.txt_ladybro_trifle_title);// 标题
			nameView = (TextView) view.findViewById(R.id.txt_ladybro_trifle_name);// 名称
			contentView = (TextView) view.findViewById(R.id.txt_ladybro_trifle_content);// 描述 内容
			rootLayout = (LinearLayout) view.findViewById(R.id.layout_root);//rootView
		}
	}

}
