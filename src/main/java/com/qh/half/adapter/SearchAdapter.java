/*
 * Binds SearchData users to rows showing name, signature and head image, and makes each row
 * clickable through SearchItemClickListener with its own entry. Rows are inflated from the
 * item_fans_focus layout once and then reused, with their views cached in a SearchViewHolder
 * stored as the row's tag. The list is held by reference and is swapped through setDatas.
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
import com.qh.half.model.SearchData;

import java.util.List;

import unnamed.SearchItemClickListener;

public class SearchAdapter extends BaseAdapter {

	private List<SearchData> datas;
	private Context context;
	private int page = 1;// 当前页

	public SearchAdapter(Context context, List<SearchData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	/**
	 * Static accessor for the private context, for code that holds only the adapter.
	 */
	public static Context accessContext(SearchAdapter adapter) {
		return adapter.context;
	}

	public List<SearchData> getDatas() {
		return datas;
	}

	public void setDatas(List<SearchData> datas) {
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

	/**
	 * Returns the position boxed rather than the SearchData at it; entries are read through
	 * getDatas.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SearchViewHolder holder;

		SearchData mData = datas.get(position);
		if (convertView == null) {
			// Views are looked up only when a row is first inflated, then cached in the holder
			// stored as the tag.
			holder = new SearchViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fans_focus, null);
			holder.signText = (TextView) convertView.findViewById(R.id.tv_message_search);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_username_search);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.img_userhead_serch);
			convertView.setTag(holder);

		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}

		holder.nameText.setText(mData.search_userName);
		holder.signText.setText(mData.search_userSig);

		// The head image is loaded only for a non-null, non-empty address; otherwise it is cleared.
		if (mData.search_userHD != null && !mData.search_userHD.equals("")) {
			ImageLoadUtil.show(context, mData.search_userHD, holder.headImage);
		} else {
			ImageLoadUtil.show(context, null, holder.headImage);
		}

		// Set on every bind so a reused row reports its current entry, not the one it was inflated
		// for.
		convertView.setOnClickListener(new SearchItemClickListener(this, mData));
		return convertView;
	}

	/**
	 * A plain field holder with no constructor; getView fills its fields right after inflation.
	 */
	static class SearchViewHolder {

		TextView nameText, signText;
		RoundImageView headImage;

	}

}
