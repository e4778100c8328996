/*
 * Renders SecretListData rows into item_secret_list views: avatar, name, a sex icon, signature and
 * a "distance | time" line, with each row's root height derived from the screen width. The context
 * must be an Activity because the width lookup casts it. Row taps go to an outside listener built
 * with this adapter and the row data. A ShowApplyDialogListener can be stored and read back so
 * other code can call it with a row.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.SecretListData;

import java.util.ArrayList;
import java.util.List;

import unnamed.SecretItemClickListener;

public class SecretAdapter extends BaseAdapter {
    Context context;
    List<SecretListData> datas;
    private int page = 1;
    /**
     * Public and also reachable through the getter and setter; it stays null until set.
     */
    public ShowApplyDialogListener showApplyDialogListener;

    public ShowApplyDialogListener getShowApplyDialogListener() {
        return showApplyDialogListener;
    }

    public void setShowApplyDialogListener(ShowApplyDialogListener showApplyDialogListener) {
        this.showApplyDialogListener = showApplyDialogListener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<SecretListData> getDatas() {
        return datas;
    }

    public void setDatas(List<SecretListData> datas) {
        this.datas = datas;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Takes an ArrayList, though the field and setDatas accept any List.
     */
    public SecretAdapter(Context context, ArrayList<SecretListData> datas) {
        this.context = context;
        this.datas = datas;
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
        final SecretListData data = datas.get(position);
        SecretViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_secret_list, null);
            holder = new SecretViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SecretViewHolder) convertView.getTag();
        }
        // Height is screen width / 4.5, truncated: a 1080 px wide screen gives 240 px rows. It is
        // recomputed on every bind, including for recycled views.
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        layoutParams.height = (int) (SM.getScreenWidth((Activity) context) / 4.5);
        holder.root.setLayoutParams(layoutParams);

        ImageLoadUtil.show(context, data.getHead(), holder.head);
        holder.nameView.setText(data.getJoin_name());
        // Only "0" selects sex_0; any other value, including unknown codes, selects sex_1, and a
        // null sex throws.
        if (data.getSex().equals("0")) {
            holder.sexIcon.setBackgroundResource(R.drawable.sex_0);
        } else {
            holder.sexIcon.setBackgroundResource(R.drawable.sex_1);
        }
        holder.contentView.setText(data.getSignature());
        // Joins distance and time with " | ", so "1km" and "10:00" become "1km | 10:00".
        holder.timeView.setText(data.getDistance() + " | " + data.getTime());

        convertView.setOnClickListener(new SecretItemClickListener(this, data));

        return convertView;
    }

    /**
     * Single-method callback that takes one row; the implementer decides what to show.
     */
    public interface ShowApplyDialogListener {
        public void callback(SecretListData data);
    }

    /**
     * Looks up all six views once per inflated view; layout_root must be a RelativeLayout in the
     * layout or the cast fails.
     */
    static class SecretViewHolder {
        RoundImageView head;
        TextView nameView;
        ImageView sexIcon;
        TextView contentView;
        TextView timeView;
        RelativeLayout root;

        SecretViewHolder(View view) {
            this.head = (RoundImageView) view.findViewById(R.id.img_secret_head);
            this.nameView = (TextView) view.findViewById(R.id.txt_secret_name);
            this.sexIcon = (ImageView) view.findViewById(R.id.img_secret_sex);
            this.contentView = (TextView) view.findViewById(R.id.txt_secret_content);
            this.timeView = (TextView) view.findViewById(R.id.txt_secret_time);
            this.root = (RelativeLayout) view.findViewById(R.id.layout_root);
        }
    }
}
