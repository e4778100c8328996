/*
 * Sticker grid adapter that holds a list starting empty and a page counter starting at 1. Neither
 * has a setter, so getCount stays zero for lists filled only through this class.
 */
package com.qh.half.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qh.half.model.CharletData;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图的 GridView 适配器（相机贴图原型页面用，只记页码）
 */
public class CharletGridViewAdapter extends BaseAdapter {

	private List<CharletData> datas = new ArrayList<CharletData>();
	private int page = 1;// 当前页

	public int getPage() {
		return page;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position number itself, not a CharletData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Hands back the recycled view unchanged, which is null when the grid has none to reuse.
		return convertView;
	}
}
