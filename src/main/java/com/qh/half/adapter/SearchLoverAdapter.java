/*
 * Lists LoversData search results with a head image, name, account number and an action area
 * chosen by lovers_state. getView inflates rows or reuses them through SearchLoverViewHolder. It
 * shows a title only for entries flagged by isShow_title and sizes each row from the
 * SM.getScreenWidth value. It then attaches one listener to the apply text and one to the whole
 * row. An UpdateHeadViewListener can be registered and is kept in a public field; getView never
 * calls it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.LoversData;

import java.util.ArrayList;

import unnamed.SearchLoverApplyClickListener;
import unnamed.SearchLoverItemClickListener;

public class SearchLoverAdapter extends BaseAdapter {

    private int page = 1;// 当前页
    public Context context;
    ArrayList<LoversData> datas;
    /**
     * Public and null until setUpdateHeadViewListener is called, so any code calling callback on
     * it must check for null first.
     */
    public UpdateHeadViewListener updateHeadViewListener;

    public SearchLoverAdapter(Context context, ArrayList<LoversData> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    public void setUpdateHeadViewListener(UpdateHeadViewListener updateHeadViewListener) {
        this.updateHeadViewListener = updateHeadViewListener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<LoversData> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<LoversData> datas) {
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
        LoversData lovers = datas.get(position);
        SearchLoverViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lovers_search_list, null);
            holder = new SearchLoverViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchLoverViewHolder) convertView.getTag();
        }

        // Visibility is set in both directions because a reused row may come from an entry with
        // the opposite flag.
        if (!lovers.isShow_title()) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
        }

        // The height is the SM.getScreenWidth result divided by 4.5 and truncated, so 1080 gives
        // 240. Context must be an Activity for the cast.
        ViewGroup.LayoutParams params = holder.layoutRoot.getLayoutParams();
        params.height = (int) (SM.getScreenWidth((Activity) context) / 4.5);
        holder.layoutRoot.setLayoutParams(params);

        ImageLoadUtil.show(context, lovers.getHead(), holder.headImage);
        holder.nameText.setText(lovers.getName());
        // The account number is shown after a fixed label.
        holder.idText.setText("半号：" + lovers.getAccount_num());

        // State "0" leaves only the apply text visible, and "1" leaves only the toHand text. The
        // cancel, agree and cancel-apply texts are hidden in both. lovers_state must be non-null,
        // and any other value keeps the visibility left by the row's previous bind.
        if (lovers.getLovers_state().equals("0")) {
            holder.toHandText.setVisibility(View.GONE);
            holder.cancelText.setVisibility(View.GONE);
            holder.agreeText.setVisibility(View.GONE);
            holder.cancelApplyText.setVisibility(View.GONE);
            holder.applyText.setVisibility(View.VISIBLE);
        } else if (lovers.getLovers_state().equals("1")) {
            holder.toHandText.setVisibility(View.VISIBLE);
            holder.cancelText.setVisibility(View.GONE);
            holder.agreeText.setVisibility(View.GONE);
            holder.cancelApplyText.setVisibility(View.GONE);
            holder.applyText.setVisibility(View.GONE);
        }

        // Attached whatever the state, but it only gets taps while applyText is visible, since a
        // GONE view receives no touch events.
        holder.applyText.setOnClickListener(new SearchLoverApplyClickListener(this, lovers));

        // Set on every bind so a reused row reports its current entry rather than an earlier one.
        convertView.setOnClickListener(new SearchLoverItemClickListener(this, lovers));
        return convertView;
    }

    static class SearchLoverViewHolder {
        RoundImageView headImage;
        TextView toHandText;
        TextView nameText;
        TextView cancelText;
        TextView idText;
        TextView agreeText;
        TextView titleText;
        TextView cancelApplyText;
        RelativeLayout layoutRoot;
        TextView applyText;

        SearchLoverViewHolder(View convertView) {
            headImage = (RoundImageView) convertView.findViewById(R.id.img_lovers_search_head);
            toHandText = (TextView) convertView.findViewById(R.id.txt_lovers_search_tohand);
            cancelText = (TextView) convertView.findViewById(R.id.txt_lovers_search_cancel);
            agreeText = (TextView) convertView.findViewById(R.id.txt_lovers_search_agree);
            cancelApplyText = (TextView) convertView.findViewById(R.id.txt_lovers_search_cancelapply);
            applyText = (TextView) convertView.findViewById(R.id.txt_lovers_search_apply);
            nameText = (TextView) convertView.findViewById(R.id.txt_lovers_search_name);
            idText = (TextView) convertView.findViewById(R.id.txt_lovers_search_id);
            titleText = (TextView) convertView.findViewById(R.id.txt_lovers_search_titile);
            layoutRoot = (RelativeLayout) convertView.findViewById(R.id.layout_root);
        }
    }

    /**
     * Callback interface that receives one LoversData entry; implementers register through
     * setUpdateHeadViewListener.
     */
    public interface UpdateHeadViewListener {

        void callback(LoversData lovers);
    }

}
