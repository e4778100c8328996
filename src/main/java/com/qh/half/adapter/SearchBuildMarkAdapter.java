/*
 * Shows SearchBuildMarkData places with their name and distance, after sorting the list given to
 * the constructor with ComparatorSearchBuildMark. Rows are inflated once and reused through
 * SearchBuildMarkViewHolder. Clicks pass the adapter and the row position, not the entry, to
 * SearchBuildMarkItemClickListener. The list itself is exposed through the static accessDatas.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.Log4Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.SearchBuildMarkData;
import com.qh.half.utils.ComparatorSearchBuildMark;

import java.util.Collections;
import java.util.List;

import unnamed.SearchBuildMarkItemClickListener;

public class SearchBuildMarkAdapter extends BaseAdapter {

	private List<SearchBuildMarkData> datas;
	private Context context;
	private int page = 1;// 当前页

	public static Context accessContext(SearchBuildMarkAdapter adapter) {
		return adapter.context;
	}

	public static List accessDatas(SearchBuildMarkAdapter adapter) {
		return adapter.datas;
	}

	/**
	 * Collections.sort reorders the caller's list in place and that same list is stored, so the
	 * caller also sees the sorted order. If sorting throws, for example on a list that does not
	 * allow changes, the error is logged and the list is kept as given. setDatas does not sort.
	 */
	public SearchBuildMarkAdapter(Context context, List<SearchBuildMarkData> datas) {
		this.context = context;
		try {
			Collections.sort(datas, new ComparatorSearchBuildMark());
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		this.datas = datas;
	}

	public List<SearchBuildMarkData> getDatas() {
		return datas;
	}

	public void setDatas(List<SearchBuildMarkData> datas) {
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchBuildMarkViewHolder holder;
		if (convertView == null) {
			holder = new SearchBuildMarkViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_build_mark, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.distanceText = (TextView) convertView.findViewById(R.id.txt_distance);
			convertView.setTag(holder);
		} else {
			holder = (SearchBuildMarkViewHolder) convertView.getTag();
		}

		holder.nameText.setText(datas.get(position).getName());
		// The distance is shown between a fixed prefix and a meter suffix, so 150 reads as 距离150米.
		holder.distanceText.setText("距离" + datas.get(position).getDistance() + "米");

		// The position is captured instead of the entry, so it points at the right place only
		// while the list order and size stay unchanged.
		convertView.setOnClickListener(new SearchBuildMarkItemClickListener(this, position));
		return convertView;
	}

	static class SearchBuildMarkViewHolder {
		TextView nameText, distanceText;
	}
}
