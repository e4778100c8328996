/*
 * Lists SearchData users for picking, marking with a checked image each user whose id is in the
 * comma-separated notice_userid string. It uses the same item_permission layout and view ids as
 * PermissionAdapter. It hands the adapter, row data and holder to SearchAtChooseClickListener for
 * the checkbox. The atSum count starts from the constructor argument and, like the selected ids
 * and names, is kept on the adapter.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.SearchData;

import java.util.List;

import unnamed.SearchAtChooseClickListener;

public class SearchAtAdapter extends BaseAdapter {

	private List<SearchData> datas;
	private Context context;
	public int atSum = 0;// 标记被@了几次
	/**
	 * Comma-separated selected ids, split on every bind, so it must stay non-null.
	 */
	String notice_userid = "";
	String notice_user_name = "";
	private int page = 1;// 当前页

	/**
	 * atSum_paixu becomes the starting value of atSum instead of zero.
	 */
	public SearchAtAdapter(Context context, List<SearchData> datas, int atSum_paixu) {
		super();
		this.context = context;
		this.datas = datas;
		atSum = atSum_paixu;
	}

	public static Context accessContext(SearchAtAdapter adapter) {
		return adapter.context;
	}

	public String getNotice_userid() {
		return notice_userid;
	}

	public void setNotice_userid(String notice_userid) {
		this.notice_userid = notice_userid;
	}

	public String getNotice_user_name() {
		return notice_user_name;
	}

	public void setNotice_user_name(String notice_user_name) {
		this.notice_user_name = notice_user_name;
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
		SearchAtViewHolder holder;
		final SearchData mData = datas.get(position);

		if (convertView == null) {
			holder = new SearchAtViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_permission, null);
			holder.signText = (TextView) convertView.findViewById(R.id.tv_message_search);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_username_search);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.img_userhead_serch);
			holder.chooseImage = (ImageView) convertView.findViewById(R.id.img_choose);
			convertView.setTag(holder);
		} else {
			holder = (SearchAtViewHolder) convertView.getTag();
		}

		holder.nameText.setText(mData.search_userName);
		holder.signText.setText(mData.search_userSig);

		// With notice_userid "7,9", only the rows for users "7" and "9" are checked. Whole entries
		// are compared, so "9" does not match a user "91".
		final String[] id_split = getNotice_userid().split(",");
		// The default image is set first so a reused row checked for an earlier user is reset when
		// this one does not match.
		holder.chooseImage.setImageResource(R.drawable.checkbox_default);
		for (int i = 0; i < id_split.length; i++) {
			if (id_split[i].equals(mData.search_userID)) {
				holder.chooseImage.setImageResource(R.drawable.checkbox_checked);
			}
		}

		holder.chooseImage.setOnClickListener(new SearchAtChooseClickListener(this, mData, holder));
		// The stored head image address is used only when it is non-null and non-empty; otherwise
		// null is passed instead.
		if (mData.search_userHD != null && !mData.search_userHD.equals("")) {
			ImageLoadUtil.show(context, mData.search_userHD, holder.headImage);
		} else {
			ImageLoadUtil.show(context, null, holder.headImage);
		}
		return convertView;
	}

	/**
	 * Public and static, with a public chooseImage, so code outside this package can reach the
	 * checkbox view.
	 */
	public static class SearchAtViewHolder {

		RoundImageView headImage;
		TextView nameText, signText;
		public ImageView chooseImage;

		SearchAtViewHolder() {
		}

	}

}
