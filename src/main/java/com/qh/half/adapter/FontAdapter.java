/*
 * List adapter that shows one font name per row using the platform simple_list_item_1 layout.
 * Callers can swap the list with setDatas and keep a page counter starting at 1, which the adapter
 * itself never reads.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 字体列表适配器，每行一个字体名
 */
public class FontAdapter extends BaseAdapter {

	private Context context;
	private List<String> datas;
	private int page = 1;// 当前页

	public FontAdapter(Context context, List<String> datas) {
		this.context = context;
		this.datas = datas;
	}

	public List<String> getDatas() {
		return datas;
	}

	public void setDatas(List<String> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position number, not the font name; use getDatas().get(position) to get the
		// name.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so rows take the layout's own size; a recycled row
			// skips this step.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView).setText(datas.get(position));
		return convertView;
	}
}
