/*
 * Grid adapter over a list of image URL strings that shows one image per cell and reuses cells
 * through a ViewHolder stored in the view's tag. While fast is true, cells hide their image
 * instead of loading it. Each bind attaches an AlbumItemClickListener carrying the adapter and the
 * cell position. The static accessors expose the private context and list to other classes. page
 * is only stored here.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qh.half.R;

import java.util.List;

import unnamed.AlbumItemClickListener;

public class AlbumGridAdapter extends BaseAdapter {
	private int page = 1;
	private Context context;
	private List<String> datas;
	private boolean fast = false;

	public static Context accessContext(AlbumGridAdapter adapter) {
		return adapter.context;
	}

	public static List accessDatas(AlbumGridAdapter adapter) {
		return adapter.datas;
	}

	public AlbumGridAdapter(Context context, List<String> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public List<String> getDatas() {
		return datas;
	}

	public void setDatas(List<String> datas) {
		this.datas = datas;
	}

	public void setFast(boolean fast) {
		this.fast = fast;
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
		// Returns the position itself, not the URL string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_album_grid, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// In fast mode the image is made INVISIBLE rather than GONE, so the cell keeps its size
		// and no image is requested.
		if (fast) {
			holder.imageView.setVisibility(View.INVISIBLE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			
			ImageLoadUtil.show(context,
					datas.get(position), holder.imageView, 100);
		}
		// A new listener is attached on every bind, so a recycled cell reports its current
		// position instead of the one it was first built for.
		convertView.setOnClickListener(new AlbumItemClickListener(this, position));
		return convertView;
	}

	static class ViewHolder {
		ImageView imageView;
	}

}
