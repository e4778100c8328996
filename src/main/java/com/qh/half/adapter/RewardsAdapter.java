/*
 * Shows RewardsData entries as image cards whose overlay, text colors and status label follow the
 * entry's active_state string "0", "1" or "2". getView inflates a row or reuses one through
 * ViewHolder, gives the background image, round layout and overlay image one shared height taken
 * from the SM.getScreenWidth value, loads the photo and fills the name and participant count.
 * ViewHolder records the layout's own text colors and line background when the row is first
 * inflated. State "1" uses those saved values to restore a reused row that another state restyled.
 */
package com.qh.half.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.RewardsData;

import java.util.ArrayList;

import unnamed.RewardsItemClickListener;

public class RewardsAdapter extends BaseAdapter {

    private ArrayList<RewardsData> datas;
    private Context context;
    private int page = 1;// 当前页

    /**
     * Static accessor for the private context, for code that holds only the adapter.
     */
    public static Context accessContext(RewardsAdapter adapter) {
        return adapter.context;
    }

    public RewardsAdapter(Context context, ArrayList<RewardsData> datas) {
        super();
        this.datas = datas;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<RewardsData> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<RewardsData> datas) {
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

    @SuppressLint("ResourceAsColor")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardsData reward = datas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rewards_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // One LayoutParams object, with its height set to the SM.getScreenWidth result divided by
        // 2.5 (1080 gives 432), is applied to all three views, so they share the same instance and
        // height. The cast needs context to be an Activity.
        ViewGroup.LayoutParams params = holder.bgImage.getLayoutParams();
        params.height = (int) (SM.getScreenWidth((Activity) context) / 2.5);
        holder.bgImage.setLayoutParams(params);
        holder.bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.roundLayout.setLayoutParams(params);
        holder.rewardsImage.setLayoutParams(params);
        ImageLoadUtil.show(context, reward.getPhoto(), holder.bgImage);
        holder.themeText.setText(reward.getName());
        // The participant count is shown with a fixed suffix appended after the number.
        holder.photoNumText.setText(reward.getPhoto_num() + " 人参与");
        // active_state must be non-null, as equals is called on it. States "0" and "2" use the
        // same dark overlay and translucent white text and differ only in the label. A value other
        // than the three leaves the row with whatever overlay, colors and label it had from its
        // last bind.
        if (reward.getActive_state().equals("0")) {
            holder.rewardsImage.setBackgroundColor(0xBA000000);
            holder.themeText.setTextColor(0xBAFFFFFF);
            holder.photoNumText.setTextColor(0xBAFFFFFF);
            holder.stateText.setTextColor(0xBAFFFFFF);
            holder.line.setBackgroundColor(0xBAFFFFFF);
            holder.stateText.setText("已结束");
        } else if (reward.getActive_state().equals("1")) {
            // Unlike "0" and "2", this state uses a lighter grey overlay and restores the layout's
            // text and line colors.
            holder.rewardsImage.setBackgroundColor(0xBA444444);
            holder.themeText.setTextColor(holder.themeColors);
            holder.photoNumText.setTextColor(holder.photoNumColors);
            holder.stateText.setTextColor(holder.stateColors);
            // newDrawable builds a fresh Drawable from the saved state on each bind, so rows do
            // not share one mutable instance. If the layout had no line background, the line is
            // left without one.
            holder.line.setBackgroundDrawable(holder.lineBackground == null ? null : holder.lineBackground.newDrawable());
            holder.stateText.setText("火热进行中");
        } else if (reward.getActive_state().equals("2")){
            holder.rewardsImage.setBackgroundColor(0xBA000000);
            holder.themeText.setTextColor(0xBAFFFFFF);
            holder.photoNumText.setTextColor(0xBAFFFFFF);
            holder.stateText.setTextColor(0xBAFFFFFF);
            holder.line.setBackgroundColor(0xBAFFFFFF);
            holder.stateText.setText("未开始");
        }
        // Set on every bind so a reused row reports its current entry.
        convertView.setOnClickListener(new RewardsItemClickListener(this, reward));
        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        ImageView bgImage;
        ImageView rewardsImage;
        TextView themeText;
        TextView photoNumText;
        TextView stateText;
        LinearLayout roundLayout;
        View line;
        ColorStateList themeColors;
        ColorStateList photoNumColors;
        ColorStateList stateColors;
        Drawable.ConstantState lineBackground;

        ViewHolder(View convertView) {
            bgImage = (ImageView) convertView.findViewById(R.id.img_rewards_bg);
            line = (View) convertView.findViewById(R.id.view_line);
            themeText = (TextView) convertView.findViewById(R.id.txt_rewards_theme);
            photoNumText = (TextView) convertView.findViewById(R.id.txt_rewards_photo_num);
            stateText = (TextView) convertView.findViewById(R.id.txt_rewards_state);
            roundLayout = (LinearLayout) convertView.findViewById(R.id.layout_round);
            rewardsImage = (ImageView) convertView.findViewById(R.id.img_rewards);
            // Captured right after inflation, before any state branch changes them, so these are
            // the colors the layout declares.
            themeColors = themeText.getTextColors();
            photoNumColors = photoNumText.getTextColors();
            stateColors = stateText.getTextColors();
            Drawable lineBg = line.getBackground();
            lineBackground = lineBg == null ? null : lineBg.getConstantState();
        }
    }
}
