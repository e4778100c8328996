/*
 * Shows a list of SearchPicData as image-only cells from item_search_pic, loading each thumbnail
 * unless the fast flag is set. Each cell's click goes to a listener in another package that is
 * given this adapter and the position. That listener can read the context and the list through the
 * two static accessors.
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
import com.qh.half.model.SearchPicData;

import java.util.List;

import unnamed.SearchPicClickListener;

public class SearchPicAdapter extends BaseAdapter {
    private Context context;
    private List<SearchPicData> datas;
    private int page = 1;
    private boolean fast = false;

    public static Context getContext(SearchPicAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns a raw List, so callers must cast its elements to SearchPicData themselves.
     */
    public static List getDataList(SearchPicAdapter adapter) {
        return adapter.datas;
    }

    public SearchPicAdapter(Context context, List<SearchPicData> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<SearchPicData> getDatas() {
        return datas;
    }

    public void setDatas(List<SearchPicData> datas) {
        this.datas = datas;
    }

    /**
     * Only stores the flag; it affects rows bound afterwards, so the caller must call
     * notifyDataSetChanged to redraw cells already on screen.
     */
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        if (null == convertView) {
            holder = new PicViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_pic, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }

        // INVISIBLE keeps the cell's space while skipping the load; the else branch restores
        // visibility because a recycled cell may have been hidden.
        if (fast) {
            holder.image.setVisibility(View.INVISIBLE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoadUtil.show(context, datas.get(position).getThumb_pic(), holder.image, 150);
        }

        // The position is captured on each bind, so a recycled view reports its current position,
        // not its old one.
        convertView.setOnClickListener(new SearchPicClickListener(this, position));

        return convertView;
    }

    static class PicViewHolder {
        ImageView image;
    }
}
