package com.qh.half.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.qh.half.R;
import com.qh.half.model.LeftPhoto;

import java.util.List;

/**listview 的adapter 里面有一个gridView 用来做个人中心  
 * 以 item_user_certer2 为模板
 */
public class ListViewIncludeGridAdapter extends BaseAdapter {
	private Context context;// 使用的当前类的Context对象
	private List<LeftPhoto> datas;// gridView 列表
	/**
	 * This is kept for the caller's paging and is not read inside this adapter.
	 */
	private int page = 1;// 当前页面 加载第几页

	// 返回的本页列表
	public List<LeftPhoto> getDatas() {
		return datas;
	}

	// set 本页列表
	public void setDatas(List<LeftPhoto> datas) {
		this.datas = datas;
	}

	// get 第几页 , 当前页
	public int getPage() {
		return page;
	}

	// set 第几页 ,当前页
	public void setPage(int page) {
		this.page = page;
	}

	// 构造函数 context ， Context 对象 ，gridView 列表
	public ListViewIncludeGridAdapter(Context context, List<LeftPhoto> datas) {
		this.context = context;
		this.datas = datas;
	}
	

	public Context getmContext() {
		return context;
	}

	public void setmContext(Context context) {
		this.context = context;
	}

	// 得到总数只有一个
	@Override
	public int getCount() {
		// There is always exactly one row, even when datas is empty, and that row holds the whole
		// grid.
		return 1;
	}

	// 得到某个元素
	@Override
	public Object getItem(int position) {
		return position;
	}

	// 得到 item id
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 实例化 getView
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The layout is inflated with no parent, so the layout params on the XML root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_user_certer2, null);
			// get view holder
			holder.gridView = (GridView) convertView
					.findViewById(R.id.myGridView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 数据初始化
		holder.gridView.setAdapter(new HalfGridAdapter(context, datas, 2));
		return convertView;
	}

	/**
	 * @desc holder
	 */
	public class ViewHolder {
		GridView gridView;//当前gridView
	}

}
