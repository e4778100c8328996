/*
 * Grid adapter that shows the head of each CameData entry in a cell sized to one eighth of the
 * screen width. A separate total count string decides the overlay: when the count is above 8, the
 * cell at position 7 (the eighth) shows a back image and the count number. Cells are reused
 * through a ViewHolder tag. Each bind attaches a BuildMarkCameClickListener holding the entry and
 * its position. The static accessors expose context and type to other classes.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.CameData;

import java.util.ArrayList;

import unnamed.BuildMarkCameClickListener;

public class BuildMarkCameGridViewAdapter extends BaseAdapter {

	private Context context;
	public Intent intent;
	private ArrayList<CameData> cames;
	/**
	 * Total count as a string; Integer.valueOf parses it on every bind, so a null or non-numeric
	 * value throws during getView.
	 */
	private String count;
	private String type;
	private LayoutInflater inflater;
	
	public static Context accessContext(BuildMarkCameGridViewAdapter adapter) {
		return adapter.context;
	}

	public static String accessType(BuildMarkCameGridViewAdapter adapter) {
		return adapter.type;
	}

	public BuildMarkCameGridViewAdapter(Context context, ArrayList<CameData> cames, String count, String type) {
		super();
		this.context = context;
		this.cames = cames;
		this.count = count;
		this.type = type;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return cames.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final CameData data = (CameData) cames.get(position);
		CameViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_usercentercame_grid, null);
			
			holder = new CameViewHolder(convertView);
			
			convertView.setTag(holder);
			
		} else {
			holder = (CameViewHolder) convertView.getTag();
		}
		
		ViewGroup.LayoutParams lp = holder.rootLayout.getLayoutParams();
		// The cell size is one eighth of the screen width, e.g. 1080 / 8 = 135 pixels, and needs
		// context to be an Activity for the cast.
		lp.width = SM.getScreenWidth((Activity)context) / 8;
		lp.height = SM.getScreenWidth((Activity)context) / 8;
		lp = holder.rootLayout.getLayoutParams();
		
		ImageLoadUtil.show(context, data.getHead(), holder.headView);
		
		// With count "12", only position 7 shows the overlay reading "12". With count "8" or less,
		// no cell shows it. Every branch sets visibility explicitly because a recycled cell may
		// still carry an overlay from an earlier position.
		if (Integer.valueOf(count) > 8) {
			
			if (position == 7) {
				holder.numView.setText(count);
				holder.backView.setVisibility(View.VISIBLE);
				holder.numView.setVisibility(View.VISIBLE);
			} else {
				holder.backView.setVisibility(View.GONE);
				holder.numView.setVisibility(View.GONE);
			}
		} else {
			holder.backView.setVisibility(View.GONE);
			holder.numView.setVisibility(View.GONE);
		}
		
		
		// The listener is rebuilt on every bind, so a recycled cell reports its current entry and
		// position.
		convertView.setOnClickListener(new BuildMarkCameClickListener(this, data, position));
		return convertView;
	}

	static class CameViewHolder {
		RoundImageView headView;
		RoundImageView backView;
		TextView numView;
		RelativeLayout rootLayout;
		
		CameViewHolder (View v) {
			this.headView = (RoundImageView) v.findViewById(R.id.img_mine_came_gridview_head);
			this.backView = (RoundImageView) v.findViewById(R.id.img_mine_came_gridview_back);
			this.numView = (TextView) v.findViewById(R.id.txt_mine_came_gridview_num);
			this.rootLayout = (RelativeLayout) v.findViewById(R.id.layout_root);
			// The overlay starts hidden, so a newly inflated cell shows only the head until
			// getView decides otherwise.
			this.backView.setVisibility(View.GONE);
			this.numView.setVisibility(View.GONE);
		}
	}
}
