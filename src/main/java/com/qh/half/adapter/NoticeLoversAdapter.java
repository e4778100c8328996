/*
 * Binds a list of NoticeLoversData entries to ranked rows, numbering each row from 1 and, when an
 * entry asks for it, giving the first three positions their own background and text colors.
 * getView inflates a row or reuses one through NoticeLoversViewHolder, resizes its height from the
 * SM.getScreenWidth value, restyles and fills it, then hands the entry to
 * NoticeLoversItemClickListener. The list is held by reference, so changes made through getDatas
 * or setDatas are read on the next getCount and getView calls.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.NoticeLoversData;

import java.util.ArrayList;

import unnamed.NoticeLoversItemClickListener;

public class NoticeLoversAdapter extends BaseAdapter {

    private int page = 1;// 当前页
    public Context context;
    /**
     * Held by reference and read on every getCount and getView call, so it must be non-null before
     * the list is shown.
     */
    ArrayList<NoticeLoversData> datas;

    public NoticeLoversAdapter(Context context, ArrayList<NoticeLoversData> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    public Context getmContext() {
        return context;
    }

    public void setmContext(Context mContext) {
        this.context = mContext;
    }

    public ArrayList<NoticeLoversData> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<NoticeLoversData> datas) {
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
     * Returns the position itself as an Integer, not the NoticeLoversData at it; row data is
     * reached through getDatas instead.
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
        NoticeLoversData lovers = datas.get(position);
        NoticeLoversViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_list, null);
            holder = new NoticeLoversViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NoticeLoversViewHolder) convertView.getTag();
        }

        // The row height is recomputed on every bind as the SM.getScreenWidth result divided by
        // 7.7 and truncated, so 1080 gives 140. The cast requires context to be an Activity.
        ViewGroup.LayoutParams params = holder.layoutRoot.getLayoutParams();
        params.height = (int) (SM.getScreenWidth((Activity) context) / 7.7);
        holder.layoutRoot.setLayoutParams(params);

        // Every branch sets the background and all three text colors because a reused row still
        // carries the colors of the position it showed before. With isShow_Color false, every
        // position gets the same plain scheme used past position 2.
        if (lovers.isShow_Color()) {
            if (position == 0) {
                holder.layoutRoot.setBackgroundColor(Color.parseColor("#ff4853"));
                holder.nameText.setTextColor(Color.WHITE);
                holder.indexText.setTextColor(Color.WHITE);
                holder.noText.setTextColor(Color.WHITE);
            } else if (position == 1) {
                holder.layoutRoot.setBackgroundColor(Color.parseColor("#ffdce3"));
                holder.nameText.setTextColor(Color.parseColor("#676767"));
                holder.indexText.setTextColor(Color.parseColor("#676767"));
                holder.noText.setTextColor(Color.BLACK);
            } else if (position == 2) {
                holder.layoutRoot.setBackgroundColor(Color.parseColor("#fff5f7"));
                holder.nameText.setTextColor(Color.parseColor("#676767"));
                holder.indexText.setTextColor(Color.parseColor("#676767"));
                holder.noText.setTextColor(Color.BLACK);
            } else {
                holder.layoutRoot.setBackgroundColor(Color.WHITE);
                holder.nameText.setTextColor(Color.parseColor("#676767"));
                holder.indexText.setTextColor(Color.parseColor("#676767"));
                holder.noText.setTextColor(Color.BLACK);
            }
        } else {
            holder.layoutRoot.setBackgroundColor(Color.WHITE);
            holder.nameText.setTextColor(Color.parseColor("#676767"));
            holder.indexText.setTextColor(Color.parseColor("#676767"));
            holder.noText.setTextColor(Color.BLACK);
        }

        // The shown rank is one-based, so position 0 reads 1 and position 2 reads 3.
        holder.noText.setText(String.valueOf(position + 1));
        holder.nameText.setText(lovers.getLovers());
        holder.indexText.setText("热恋指数  " + lovers.getLove_index());

        // A new listener is attached on each bind so a reused row clicks through to its current
        // entry rather than the one it was first created for.
        convertView.setOnClickListener(new NoticeLoversItemClickListener(this, lovers));
        return convertView;
    }

    /**
     * Looks up the four views once per inflated row, so later binds of the same row skip
     * findViewById.
     */
    static class NoticeLoversViewHolder {
        LinearLayout layoutRoot;
        TextView nameText;
        TextView indexText;
        TextView noText;

        NoticeLoversViewHolder(View convertView) {
            layoutRoot = (LinearLayout) convertView.findViewById(R.id.layout_root);
            nameText = (TextView) convertView.findViewById(R.id.txt_notice_name);
            noText = (TextView) convertView.findViewById(R.id.txt_notice_no);
            indexText = (TextView) convertView.findViewById(R.id.txt_notice_index);
        }
    }
}
