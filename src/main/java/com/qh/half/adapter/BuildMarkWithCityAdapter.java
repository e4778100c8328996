/*
 * Feeds a list with one row per BuildMarkData, showing an avatar, name, city and area, three
 * counters and up to six photo thumbnails. getView inflates a row only when none is handed back
 * for reuse. It keeps the row's child views in a holder stored as the view tag, then rebinds every
 * field so a recycled row never keeps the previous item's content. Each photo slot goes through
 * bindPhoto, which sizes it from the screen width. In fast mode bindPhoto passes only the photo
 * shape and empty URLs.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.BuildMarkData;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.HalfShapeView;

import java.util.List;

import unnamed.BuildMarkItemClickListener;
import unnamed.LeftPhotoClickListener;

public class BuildMarkWithCityAdapter extends BaseAdapter {

	public Context context;
	List<BuildMarkData> datas;
	// 当前页
	private int page = 1;
	private boolean fast = false;
	/**
	 * Divides the screen width to get each photo's square side, e.g. a 1080 px wide screen gives
	 * 270 px slots.
	 */
	private float photoDivisor = 4.0f;

	public BuildMarkWithCityAdapter(Context context, List<BuildMarkData> datas) {
		this.context = context;
		this.datas = datas;

	}

	public List<BuildMarkData> getDatas() {
		return datas;
	}

	public void setDatas(List<BuildMarkData> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isFast() {
		return fast;
	}

	public void setFast(boolean fast) {
		this.fast = fast;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself rather than the BuildMarkData, so callers that need the
		// model must index getDatas() themselves.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BuildMarkItemHolder holder = null;
		// The position must be within datas; a list replaced by setDatas without a data-set change
		// notification could break this lookup.
		BuildMarkData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_meet2, null);
			holder = new BuildMarkItemHolder(convertView);
			// Storing the holder in the tag is what lets the reuse branch below recover the child
			// views without repeated findViewById calls.
			convertView.setTag(holder);
		} else {
			holder = (BuildMarkItemHolder) convertView.getTag();
		}
		/**
		 * 判断是否需要隐藏或显示标题
		 */
		if (!data.isShow_title()) {
			holder.titleText.setVisibility(View.GONE);
		} else {
			holder.titleText.setVisibility(View.VISIBLE);
		}

		/********************
		 * 显示其他数据
		 ********************/

		ImageLoadUtil.show(context, data.icon, holder.icon);
		holder.nameText.setText(data.getName());
		holder.areaText.setText(new StringBuilder(String.valueOf(data.getCity())).append(" ").append(data.getArea()).toString());
		holder.voteText.setText(new StringBuilder(String.valueOf(data.getVote_num())).append(" ").append("人赞过").toString());
		holder.viewText.setText(new StringBuilder(String.valueOf(data.getView_num())).append(" ").append("看过").toString());
		holder.photoNumText.setText(new StringBuilder(String.valueOf(data.getPhoto_num())).append(" ").append("张图片").toString());

		// A null or empty photo list hides the whole photo strip; otherwise each slot is decided
		// separately below.
		if (data.getList() != null && data.getList().size() > 0) {
			holder.photoLayout.setVisibility(View.VISIBLE);

			if (data.getList().size() > 0) {

				// Every element of the list is cast to LeftPhoto, so the list must hold only
				// LeftPhoto objects.
				bindPhoto(holder.photoView1, (LeftPhoto) data.getList().get(0));
			} else {
				holder.photoView1.setVisibility(View.GONE);
			}
			// Each slot is bound only when the list has an element at its index and is hidden
			// otherwise, so a recycled row drops photos it showed before. For example, with 4
			// photos slots 1 to 4 are bound and slots 5 and 6 become GONE.
			if (data.getList().size() > 1) {

				bindPhoto(holder.photoView2, (LeftPhoto) data.getList().get(1));
			} else {
				holder.photoView2.setVisibility(View.GONE);

			}
			if (data.getList().size() > 2) {

				bindPhoto(holder.photoView3, (LeftPhoto) data.getList().get(2));
			} else {
				holder.photoView3.setVisibility(View.GONE);

			}
			if (data.getList().size() > 3) {

				bindPhoto(holder.photoView4, (LeftPhoto) data.getList().get(3));
			} else {
				holder.photoView4.setVisibility(View.GONE);

			}
			if (data.getList().size() > 4) {

				bindPhoto(holder.photoView5, (LeftPhoto) data.getList().get(4));
			} else {
				holder.photoView5.setVisibility(View.GONE);

			}
			if (data.getList().size() > 5) {

				bindPhoto(holder.photoView6, (LeftPhoto) data.getList().get(5));
			} else {
				holder.photoView6.setVisibility(View.GONE);

			}

		} else {
			holder.photoLayout.setVisibility(View.GONE);

		}

		// A new listener is attached on every bind so the click acts on this position's data, not
		// on the item the recycled view last showed.
		convertView.setOnClickListener(new BuildMarkItemClickListener(this, data));
		return convertView;
	}

	/**
	 * Makes the slot visible again, since an earlier bind of a recycled row may have set it GONE.
	 * It then resizes it to a square and draws the shape. The context is cast to Activity, so the
	 * adapter must be built with an Activity. In normal mode the second URL comes from the first
	 * right photo, or is empty when there is none, which requires getRight_photo() to be non-null.
	 */
	void bindPhoto(HalfShapeView view, LeftPhoto leftPhoto) {
		view.setVisibility(View.VISIBLE);
		float width = SM.getScreenWidth((Activity) context) / photoDivisor;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = (int) (width);
		lp.height = (int) (width);

		if (fast) {
			view.showView(leftPhoto.getLeft_photo_shape(), "", "", 50);

		} else {
			view.showView(leftPhoto.getLeft_photo_shape(), leftPhoto.getLeft_photo_URL(),
					leftPhoto.getRight_photo().size() > 0 ? ((RightPhoto) leftPhoto.getRight_photo().get(0)).getRight_photo_URL() : "", 100);

		}
		view.setOnClickListener(new LeftPhotoClickListener(this, leftPhoto));

	}

	/**
	 * Caches the child views of one item_meet2 row so rebinding skips view lookups.
	 */
	static class BuildMarkItemHolder {
		public ImageView icon;
		public TextView nameText;
		public TextView areaText;
		public TextView voteText;

		public TextView viewText;

		public TextView photoNumText;

		public TextView titleText;

		public LinearLayout photoLayout;
		public HalfShapeView photoView1, photoView2, photoView3, photoView4, photoView5, photoView6;

		public BuildMarkItemHolder(View arg0) {
			this.icon = (ImageView) arg0.findViewById(R.id.img_meet_icon1);
			this.nameText = (TextView) arg0.findViewById(R.id.txt_meet_name);
			this.areaText = (TextView) arg0.findViewById(R.id.txt_meet_area);
			this.voteText = (TextView) arg0.findViewById(R.id.txt_meet_zan);

			this.viewText = (TextView) arg0.findViewById(R.id.txt_meet_liulan);
			this.photoNumText = (TextView) arg0.findViewById(R.id.txt_meet_fenxiang);
			this.titleText = (TextView) arg0.findViewById(R.id.txt_meet_title);

			this.photoLayout = (LinearLayout) arg0.findViewById(R.id.layout_child);
			this.photoView1 = (HalfShapeView) arg0.findViewById(R.id.halfShapeView_01);
			this.photoView2 = (HalfShapeView) arg0.findViewById(R.id.halfShapeView_02);
			this.photoView3 = (HalfShapeView) arg0.findViewById(R.id.halfShapeView_03);
			this.photoView4 = (HalfShapeView) arg0.findViewById(R.id.halfShapeView_04);
			this.photoView5 = (HalfShapeView) arg0.findViewById(R.id.halfShapeView_05);
			this.photoView6 = (HalfShapeView) arg0.findViewById(R.id.halfShapeView_06);
		}

	}

}
