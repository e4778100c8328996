/*
 * Fills a grid of round avatars from UserCenterInfoCameListData and, when the total string parses
 * above 16, overlays that total on the sixteenth cell. Cells are sized from the screen width, so
 * the context must be an Activity. Taps go to an outside listener given this adapter, the cell
 * data and its position. That listener can read the context and label through the static
 * accessors.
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
import com.qh.half.model.UserCenterInfoCameListData;

import java.util.ArrayList;

import unnamed.UserCenterCameGridClickListener;

public class UserCenterCameGridViewAdapter extends BaseAdapter {
    private CameGridViewHolder holder;
    private Context context;
    private LayoutInflater inflater;// 得到一个LayoutInfalter对象用来导入布局
    private ArrayList<UserCenterInfoCameListData> datas;
    /**
     * Kept as a string and parsed on every bind; a non-numeric value makes Integer.valueOf throw
     * NumberFormatException.
     */
    private String total;
    private String label;
    public Intent intent;

    public UserCenterCameGridViewAdapter(Context context, String total,String label,
                                         ArrayList<UserCenterInfoCameListData> datas) {
        this.context = context;
        this.total = total;
        this.label = label;
        this.datas = datas;
        // The inflater is taken once here rather than looked up for each cell.
        this.inflater = LayoutInflater.from(context);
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

        final UserCenterInfoCameListData data = datas.get(position);
        CameGridViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_usercentercame_grid, null);
            holder = new CameGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CameGridViewHolder) convertView.getTag();
        }
        // Writes a square size into the root's params: a 1080 px wide screen gives 135 px on each
        // side.
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        layoutParams.width = SM.getScreenWidth((Activity) context) / 8;
        layoutParams.height = SM.getScreenWidth((Activity) context) / 8;
        ViewGroup.LayoutParams layoutParams2 = holder.root.getLayoutParams();

        ImageLoadUtil.show(context, data.getHead(), holder.head);

        // 总数大于16时，第十六个位置显示总数
        if (Integer.valueOf(total) > 16) {
            // Only index 15, the sixteenth cell, shows the count: with total "20" that cell shows
            // "20", and every other cell hides the overlay.
            if (position == 15) {
                holder.countView.setText(total);
                holder.background.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.VISIBLE);
            } else {
                // Hiding in both else branches matters because a recycled view that last showed
                // position 15 would otherwise keep its overlay.
                holder.background.setVisibility(View.GONE);
                holder.countView.setVisibility(View.GONE);
            }
        } else {
            holder.background.setVisibility(View.GONE);
            holder.countView.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new UserCenterCameGridClickListener(this, data,position));
        return convertView;
    }

    static class CameGridViewHolder {
        RoundImageView head;
        RoundImageView background;
        TextView countView;
        RelativeLayout root;

        CameGridViewHolder(View view) {
            head = (RoundImageView) view.findViewById(R.id.img_mine_came_gridview_head);
            background = (RoundImageView) view.findViewById(R.id.img_mine_came_gridview_back);
            countView = (TextView) view.findViewById(R.id.txt_mine_came_gridview_num);
            root = (RelativeLayout) view.findViewById(R.id.layout_root);

            // The overlay starts hidden on a fresh view; getView sets its visibility again on
            // every bind.
            background.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
        }
    }

    public static Context getContext(UserCenterCameGridViewAdapter userCenterCameGridViewAdapter) {
        return userCenterCameGridViewAdapter.context;
    }

    /**
     * Static accessor for the label passed to the constructor.
     */
    public static String getLabel(UserCenterCameGridViewAdapter userCenterCameGridViewAdapter) {
        return userCenterCameGridViewAdapter.label;
    }
}
