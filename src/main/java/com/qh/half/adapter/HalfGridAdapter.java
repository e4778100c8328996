/*
 * Lays out photo pairs as square grid cells whose side is the screen width divided by the cells
 * per row. Each cell draws a shape with a left photo and an optional right photo, and clicking it
 * passes the LeftPhoto to a listener. In fast mode cells are kept invisible and nothing is drawn.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.qh.half.R;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.HalfShapeView;

import java.util.List;

import unnamed.HalfGridLeftPhotoClickListener;

public class HalfGridAdapter extends BaseAdapter
{
	private Context context;

	private List<LeftPhoto> datas;
	// 当前页
	private int page = 1;
	// gridview中显示几排
	private int countRow = 3;
	private boolean fast = false;

	private int screenWidth, photoSize;

	public static Context contextOf(HalfGridAdapter adapter)
	{
		return adapter.context;
	}

	/**
	 * The screen width is read once here, so the context must be an Activity. A countRow of 2
	 * gives photoSize 150 and any other value gives 100. setCount_row changes the cell width but
	 * not photoSize.
	 */
	public HalfGridAdapter(Context context, List<LeftPhoto> datas, int countRow)
	{
		this.context = context;
		this.datas = datas;
		this.screenWidth = SM.getScreenWidth((Activity) context);
		this.countRow = countRow;
		if (countRow == 2)
		{
			photoSize = 150;
		}
		else
		{
			photoSize = 100;
		}
	}

	public List<LeftPhoto> getDatas()
	{
		return datas;
	}

	public void setDatas(List<LeftPhoto> datas)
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

	public int getCount_row()
	{
		return countRow;
	}

	public void setCount_row(int countRow)
	{
		this.countRow = countRow;
	}

	public boolean isFast()
	{
		return fast;
	}

	public void setFast(boolean fast)
	{
		this.fast = fast;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_half_grid, null);
			holder.shapeView = (HalfShapeView) convertView.findViewById(R.id.halfShapeView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.shapeView.getLayoutParams();
		// The width uses integer division, e.g. 1080 / 3 gives 360 px cells. The cast above
		// requires the shape view's parent in item_half_grid to be a LinearLayout.
		params.width = screenWidth / countRow;
		params.height = screenWidth / countRow;
		holder.shapeView.setLayoutParams(params);

		/**
		 * 都完成后，将数据显示在界面
		 */
		LeftPhoto meetData = datas.get(position);

		if (isFast())
		{
			// INVISIBLE rather than GONE keeps the cell's space, so the grid layout does not shift
			// while drawing is skipped.
			holder.shapeView.setVisibility(View.INVISIBLE);

		}
		else
		{
			holder.shapeView.setVisibility(View.VISIBLE);

			// The right URL is used only when the right-photo list is non-null and non-empty and
			// its first URL is non-null and non-empty. Otherwise an empty string is passed.
			holder.shapeView.showView(meetData.getLeft_photo_shape(), meetData.getLeft_photo_URL(),
				((meetData.getRight_photo() != null && meetData.getRight_photo().size() != 0
					&& meetData.getRight_photo().get(0).getRight_photo_URL() != null)
					&& !meetData.getRight_photo().get(0).getRight_photo_URL().equals("")) ? meetData.getRight_photo().get(0)
					.getRight_photo_URL() : "", photoSize);

		}
		/**
		 * 监听事件
		 */
		convertView.setOnClickListener(new HalfGridLeftPhotoClickListener(HalfGridAdapter.this, meetData));
		return convertView;
	}

	public class ViewHolder
	{
		// 图片
		HalfShapeView shapeView;

	}
}
