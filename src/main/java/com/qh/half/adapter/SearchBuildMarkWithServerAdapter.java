/*
 * Shows BuildMarkData places with name and distance in the order the list is given, without the
 * sorting SearchBuildMarkAdapter does. Each row is inflated from item_search_build_mark_server
 * once, its views cached by SearchBuildMarkWithServerViewHolder, and then reused. Clicks hand the
 * adapter and the row's own entry to SearchBuildMarkWithServerItemClickListener.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.BuildMarkData;

import java.util.List;

import unnamed.SearchBuildMarkWithServerItemClickListener;

public class SearchBuildMarkWithServerAdapter extends BaseAdapter {

    public Context context;
    /**
     * Package-visible and held by reference; getCount and getView read it directly, so it must be
     * non-null.
     */
    List<BuildMarkData> datas;
    private int page = 1;// 当前页

    public SearchBuildMarkWithServerAdapter(Context context, List<BuildMarkData> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BuildMarkData buildMark = datas.get(position);
        SearchBuildMarkWithServerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_build_mark_server, null);
            holder = new SearchBuildMarkWithServerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchBuildMarkWithServerViewHolder) convertView.getTag();
        }

		holder.nameText.setText(buildMark.getName());
		// The distance value goes straight to setText, with no prefix or unit added.
		holder.distanceText.setText(buildMark.getDistance());

        // Set on every bind so a reused row carries its current entry.
        convertView.setOnClickListener(new SearchBuildMarkWithServerItemClickListener(this, buildMark));
        return convertView;
    }

    static class SearchBuildMarkWithServerViewHolder {
        TextView nameText, distanceText;

        /**
         * Finds both text views once, when the row is first inflated.
         */
        SearchBuildMarkWithServerViewHolder(View convertView) {
            distanceText = (TextView) convertView.findViewById(R.id.txt_distance);
            nameText = (TextView) convertView.findViewById(R.id.txt_name);
        }
    }
}
