/*
 * Binds UserCameData entries to item_footmark rows, showing avatar, name and signature, and gives
 * each row a click listener from another package built with this adapter and that row. The row
 * layout uses the same view ids as the search row layout. The page value is stored for callers and
 * is not read here.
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
import com.qh.half.model.UserCameData;

import java.util.List;

import unnamed.UserCenterCameClickListener;

public class UserCenterCameAdapter extends BaseAdapter {
    private Context context;
    private List<UserCameData> datas;
    private int page = 1;

    public UserCenterCameAdapter(Context context, List<UserCameData> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Static accessor to the private context for outside listener classes.
     */
    public static Context getContext(UserCenterCameAdapter systemMessageAdapter) {
        return systemMessageAdapter.context;
    }

    public List<UserCameData> getDatas() {
        return datas;
    }

    public void setDatas(List<UserCameData> datas) {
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
        // Returns the position, not the UserCameData; use getDatas() to get the row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UserCameData data = datas.get(position);
        CameViewHolder holder;
        // Holder fields are filled once per inflation and stored as the tag, so recycled views
        // skip the lookups.
        if (null == convertView) {
            holder = new CameViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_footmark, null);
            holder.signatureView = (TextView) convertView.findViewById(R.id.tv_message_search);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_username_search);
            holder.head = (RoundImageView) convertView.findViewById(R.id.img_userhead_serch);
            convertView.setTag(holder);
        } else {
            holder = (CameViewHolder) convertView.getTag();
        }

        ImageLoadUtil.show(context, data.getHead(), holder.head);
        holder.nameView.setText(data.getName());
        holder.signatureView.setText(data.getSignature());

        // A new listener is set on each bind so a recycled row always carries its current data.
        convertView.setOnClickListener(new UserCenterCameClickListener(this, data));

        return convertView;
    }

    static class CameViewHolder {
        RoundImageView head;
        TextView nameView;
        TextView signatureView;
    }
}
